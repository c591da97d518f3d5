package unnamed;

/**
 * Settings shared by the screens.
 */
public final class AppConfig {
    /**
     * Folder under the external storage root that saved collages go to. It ends with "/" because
     * the saved file's path is built as folderName + fileName.
     */
    public static final String folderName = "Collages/";
}
