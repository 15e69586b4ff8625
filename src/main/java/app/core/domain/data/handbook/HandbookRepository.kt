/*
 * Suspending lookups of handbook reference data: cities of a country, countries, vehicle makes and
 * models, vehicle properties, and categories for a target. Every paged lookup takes page, pageSize
 * and a nullable query.
 */
package app.core.domain.data.handbook

import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.model.users.Country

import app.city.CitiesPage
import app.country.list.CountryList
import app.handbook.HandbookMakePage
import app.handbook.HandbookModelPage
import app.handbook.HandbookVehicleProps

interface HandbookRepository {
    suspend fun getCities(country: Country, page: Int, pageSize: Int, query: String?): CitiesPage

    suspend fun getCountries(page: Int, pageSize: Int, query: String?): CountryList

    /**
     * Models are narrowed by both the vehicle type and the make, so a make alone does not select
     * them.
     */
    suspend fun getModels(vehicleType: VehicleType, handbookMake: HandbookMake, page: Int, pageSize: Int, query: String?): HandbookModelPage

    suspend fun getMakes(vehicleType: VehicleType, page: Int, pageSize: Int, query: String?): HandbookMakePage

    suspend fun getVehicleProperties(): HandbookVehicleProps

    suspend fun getCategories(authorMakeTarget: AuthorMakeTarget): List<HandbookCategory>
}
