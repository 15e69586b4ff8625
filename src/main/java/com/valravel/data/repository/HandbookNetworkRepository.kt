/*
 * Loads handbook reference data from FansApiService and turns the response objects into domain
 * models. Each method calls one endpoint, unwraps its data field and maps the items either inline
 * or through the mapper singletons. A null search string is always sent as an empty string. The
 * paged methods copy the response's paging counters into the matching page object. The class holds
 * no state beyond the API service.
 */
package com.valravel.data.repository

import app.mapping.handbook.HandbookModelMapper
import app.mapper.users.CountriesListMapper
import app.city.CitiesPage
import app.handbook.HandbookMakePage
import app.handbook.HandbookModelPage
import app.handbook.HandbookVehicleProps
import app.country.list.CountryList
import app.core.domain.data.handbook.HandbookRepository
import com.valravel.data.api.FansApiService
import com.valravel.domain.model.common.City
import com.valravel.domain.model.common.Region
import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.VehicleProperty
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.model.users.Country
import java.util.Locale

class HandbookNetworkRepository(
    private val api: FansApiService
) : HandbookRepository {

    /**
     * Each of the seven response lists becomes a list of VehicleProperty with label and value
     * copied unchanged, passed in the constructor's positional order.
     */
    override suspend fun getVehicleProperties(): HandbookVehicleProps {
        val data = api.getHandbookVehicleProps().data
        return HandbookVehicleProps(
            data.color.map { VehicleProperty(it.label, it.value) },
            data.conditions.map { VehicleProperty(it.label, it.value) },
            data.bodyStyles.map { VehicleProperty(it.label, it.value) },
            data.engineTypes.map { VehicleProperty(it.label, it.value) },
            data.drivetrainTypes.map { VehicleProperty(it.label, it.value) },
            data.transmissions.map { VehicleProperty(it.label, it.value) },
            data.ownershipTypes.map { VehicleProperty(it.label, it.value) }
        )
    }

    override suspend fun getCountries(page: Int, pageSize: Int, search: String?): CountryList {
        // The API takes search before the paging arguments, so the order here differs from this
        // method's own parameter order.
        val data = api.getCountriesAsync(search ?: "", page, pageSize).data

        return CountriesListMapper.INSTANCE.toCountries(data)
    }

    override suspend fun getMakes(type: VehicleType, page: Int, pageSize: Int, search: String?): HandbookMakePage {
        // NONE throws IllegalArgumentException before any request is made; MOTORCYCLE is sent
        // under the key "moto".
        val vehicleType = when (type) {
            VehicleType.NONE -> throw IllegalArgumentException("vehicleType cannot be NONE")
            VehicleType.CAR -> "car"
            VehicleType.TRUCK -> "truck"
            VehicleType.MOTORCYCLE -> "moto"
        }
        val data = api.getMakes(vehicleType, page, pageSize, search ?: "").data
        return HandbookMakePage(
            data.items.map {
                // A make whose models list is null in the response keeps null rather than an empty
                // list.
                HandbookMake(
                    it.name,
                    it.slug,
                    it.models?.map { m -> HandbookModelMapper.INSTANCE.toModel(m) }
                )
            },
            data.currentPage,
            data.lastPage,
            data.total,
            data.count
        )
    }

    override suspend fun getModels(type: VehicleType, make: HandbookMake, page: Int, pageSize: Int, search: String?): HandbookModelPage {
        // Unlike getMakes, the type key here comes from HandbookModelMapper instead of the inline
        // when.
        val vehicleType = HandbookModelMapper.INSTANCE.vehicleTypeToKey(type)
        val data = api.getModels(make.slug, vehicleType, page, pageSize, search ?: "").data
        return HandbookModelPage(
            data.items.map { HandbookModelMapper.INSTANCE.toModel(it) },
            data.total,
            data.lastPage,
            data.currentPage,
            data.count
        )
    }

    override suspend fun getCities(country: Country, page: Int, pageSize: Int, search: String?): CitiesPage {
        // Cities are requested by the country's id, with search placed before page and pageSize as
        // in getCountries.
        val data = api.getCitiesByCountry(country.id, search ?: "", page, pageSize).data
        return CitiesPage(
            data.items.map {
                City(
                    id = it.id,
                    name = it.name,
                    region = Region(
                        id = it.region.id,
                        name = it.region.name
                    )
                )
            },
            data.currentPage,
            data.lastPage,
            data.total,
            data.count
        )
    }

    /**
     * The target's enum name is lowercased with Locale.US, so a name such as AUTHOR always becomes
     * "author" whatever the device locale. Categories past the first 100 are never returned.
     */
    override suspend fun getCategories(target: AuthorMakeTarget): List<HandbookCategory> {
        // first page of up to 100 categories, no parent filter
        val data = api.getCategories(
            target.name.lowercase(Locale.US),
            1,
            100,
            ""
        ).data
        return data.items.map {
            // A missing description becomes an empty string and a missing requireSeries becomes
            // false, so callers never see null for either.
            HandbookCategory(
                it.slug,
                it.name,
                it.description ?: "",
                it.target,
                it.requireSeries ?: false
            )
        }
    }
}
