/*
 * Callback that receives a clicked item's position and its object of type T.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

public interface Interface_T<T> {
    void onClick(int position, T obj);

}
