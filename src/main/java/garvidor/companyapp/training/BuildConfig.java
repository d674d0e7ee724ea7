package garvidor.companyapp.training;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.sampleapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "1.7.1";
  public static final String APPNAME = "sample";
  public static final String APP_UUID = "YOUR_APP_UUID";
  public static final String BASE_URL_API = "https://app.sample.example/api/";
  public static final int pdf_version = 4;
  public static final String pdf_link = "http://panel.vendor.example/uploads/application/pdfReader_V4.apk";
  public static final String folder_name = "sample";
  public static final String old_folder_name = ".smplapp";
}
