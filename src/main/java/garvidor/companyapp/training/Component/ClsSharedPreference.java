package garvidor.companyapp.training.Component;
public class ClsSharedPreference { public ClsSharedPreference(android.content.Context c){} }
