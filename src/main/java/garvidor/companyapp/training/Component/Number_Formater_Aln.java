package garvidor.companyapp.training.Component;
public class Number_Formater_Aln { }
