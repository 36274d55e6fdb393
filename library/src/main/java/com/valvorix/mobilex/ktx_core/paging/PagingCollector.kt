/*
 * Something that can fetch the next page when asked, from a coroutine.
 */
package com.valvorix.mobilex.ktx_core.paging

interface PagingCollector<T> {
    suspend fun loadNextPage()
}
