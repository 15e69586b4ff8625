/*
 * Suspending logbook calls keyed by id: one load returning LogbookDetails, two removals.
 */
package data.logbook

import com.valravel.domain.model.author.LogbookDetails

interface LogbookRepository {
    suspend fun deleteLogbookEntry(logbookId: String)

    suspend fun getLogbook(logbookId: String): LogbookDetails

    suspend fun removeLogbook(logbookId: String)
}
