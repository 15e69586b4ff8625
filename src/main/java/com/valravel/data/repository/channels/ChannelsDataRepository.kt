/*
 * Serves channel management and series data by forwarding each call to one of two remote services
 * and turning their responses into domain types through mapper singletons. Staff changes, user
 * lookup and channel removal go through the authorised service, while featured series and channel
 * details come from the public one. Series lists are also kept locally in Hawk under one private
 * key, so loadSeries reads back whatever saveSeries last stored.
 */
package com.valravel.data.repository.channels

import app.author.mapper.AuthorDetailsMapper
import app.author.mapper.AuthorMapper
import app.author.mapper.AuthorsListMapper
import app.channel.author.ChannelsRepository
import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import com.valravel.data.model.requests.channels.AssignStaffRequest
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series
import com.orhanobut.hawk.Hawk
import retrofit2.HttpException

/**
 * Implements ChannelsRepository over two services: api for the authorised calls and publicApiService
 * for the public series and channel-info reads.
 */
class ChannelsDataRepository(
    private val api: FansApiService,
    private val publicApiService: FansPublicApiService
) : ChannelsRepository {

    // 25 is the page size
    override suspend fun loadUsers(channelId: String,page:Int,query:String): AuthorsList =
        AuthorsListMapper.instance.toAuthorsList(api.getUsersForAssign(channelId,page,query,25).data)

    override suspend fun assignUser(channelId: String, userId: String) {
        // The single userId is wrapped in a one-element list because the request body carries a
        // list of users.
        api.assignUsersAsync(
            channelId,
            AssignStaffRequest(listOf(userId))
        )
    }

    override suspend fun removeChannel(channelId: String) {
        api.removeChannelAsync(channelId)
    }

    /**
     * Only the id and name of each returned series are kept.
     */
    override suspend fun loadFeaturedSeries(): List<Series>  = publicApiService.getSeries()
        .data
        .map { Series(it.id, it.name) }

    override suspend fun loadStaff(channelId: String, query:String)   = api.getChannelStaffAsync(channelId,query)
        .data
        .map { AuthorMapper.instance.toAuthor(it) }

    override suspend fun leaveStaff(channelId: String) {
        api.leaveFromStaffAsync(channelId)
    }

    override suspend fun unassignUser(channelId: String, userId: String) {
        // This call inspects the response and throws HttpException with it on a non-successful
        // status, so the caller sees that failure as an exception.
        val response = api.unassignUserAsync(channelId, userId)
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun makeUserAdmin(channelId: String, userId: String) {
        api.makeUserAdmin(channelId,userId)
    }

    override suspend fun loadChannelDetails(channelId: String): ChannelDetails = AuthorDetailsMapper.instance.toChannelDetails(
        publicApiService.getChannelInfoAsync(channelId).data
    )

    /**
     * The nullable return type covers the case where nothing has been stored under the key yet.
     */
    override suspend fun loadSeries(): List<Series>? = Hawk.get(LOAD_SERIES_KEY)

    override suspend fun saveSeries(list: List<Series>) {
        Hawk.put(LOAD_SERIES_KEY,list)
    }

    private companion object {
        const val LOAD_SERIES_KEY = "com.valravel.data.repository.channels.extra.series_list"
    }
}
