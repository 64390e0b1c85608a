package jack.fowa.com.foewa;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jack.fowa.com.foewa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String BASE_URL = "https://api.app.example/v1.0/";
  public static final String DECRYPT_KEY = "YOUR_DECRYPT_KEY";
  public static final String HASH_URL = "https://api7.app.example/hash/";
  public static final String NEWS_URL = "https://news.app.example/feeds/posts/";
}
