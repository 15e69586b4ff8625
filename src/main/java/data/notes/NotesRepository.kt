package data.notes

interface NotesRepository {
    suspend fun deleteNote(noteId: Int)

    /**
     * Null when no count has been stored yet.
     */
    suspend fun getNoteCount(): Int?
}
