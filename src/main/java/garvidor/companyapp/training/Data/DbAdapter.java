package garvidor.companyapp.training.Data;
public class DbAdapter { public DbAdapter(android.content.Context c){} }
