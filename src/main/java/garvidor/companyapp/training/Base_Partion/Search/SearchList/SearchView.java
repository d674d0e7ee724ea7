/*
 * Implemented by the search tabs Frg_Fasl and Frg_File. Response carries one page of Ser_Search
 * results, and the two failures take a message or the response body.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;

/**
 * Callbacks from SearchPresenter to a search result tab, delivered on the main thread.
 */
public interface SearchView {
    void ShowWait();

    void RemoveWait();

    void Response(Ser_Search response);

    void OnFailure(String message);

    void OnServerFailur(Ser_Search response);
}
