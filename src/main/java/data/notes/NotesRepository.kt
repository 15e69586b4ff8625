package data.notes

interface NotesRepository {
    suspend fun setUiMode(uiMode: Int)

    /**
     * Null when no mode has been stored yet.
     */
    suspend fun getUiMode(): Int?
}
