package garvidor.companyapp.training.Component;
public class Global extends android.app.Application { }
