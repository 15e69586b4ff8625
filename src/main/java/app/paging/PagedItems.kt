/*
 * Generic page of items carrying the current and last page numbers.
 */
package app.paging

interface PagedItems<T> {

    val currentPage: Int

    val items: List<T>

    val lastPage: Int
}
