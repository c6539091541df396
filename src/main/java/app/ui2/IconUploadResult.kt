package app.ui2

/** Outcome of saving a custom icon picked from the gallery. */
enum class IconUploadResult {
    SUCCESS,
    FILE_TOO_LARGE,
    ERROR
}
