package com.valravel.data.model.response.authors

import com.valravel.data.model.response.common.CityResponse
import com.valravel.data.model.response.handbook.HandbookGenerationResponse
import com.valravel.data.model.response.handbook.HandbookModelResponse
import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.users.CountryResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные о гараже автора
 * @param slug Слаг автомобиля в гараже
 * @param ownerSlug Слаг владельца
 * @param name Имя автомобиля в гараже
 * @param purchaseYear Год покупки автомобиля в гараж
 * @param color Цвет автомобиля
 * @param condition Состояние автомобиля
 * @param vin VIN
 * @param bodyStyle Тип кузова
 * @param issueYear Год выпуска
 * @param type Тип
 * @param engineDisplacement Объём двигателя
 * @param transmission Трансмиссия
 * @param horsepower Лошадиные силы
 * @param drivetrain Привод
 * @param licensePlate Гос. Номер
 * @param createdAt Дата добавления авто в гараж
 * @param updatedAt Дата обновления информации по авто
 * @param model Модель
 * @param picture Главное изображение авто
 * @param ownership Владение
 * @param generation Поколение модели
 * @param country Страна
 * @param city Город
 */
@JsonClass(generateAdapter = true)
data class LogbookDetailsResponse(
    @JvmField val slug: String,
    @JvmField @Json(name = "owner_slug")
    val ownerSlug: String,
    @JvmField val name: String?,
    @JvmField @Json(name = "year")
    val purchaseYear: Int,
    @JvmField val color: String,
    @JvmField val condition: Int?,
    @JvmField val vin: String?,
    @JvmField @Json(name = "body_style")
    val bodyStyle: String?,
    @JvmField @Json(name = "year_built")
    val issueYear: Int,
    @JvmField val type: String,
    @JvmField @Json(name = "cylinder_volume")
    val engineDisplacement: Float,
    @JvmField val transmission: String,
    @JvmField val horsepower: Int,
    @JvmField @Json(name = "drive")
    val drivetrain: String,
    @JvmField @Json(name = "license_plate")
    val licensePlate: String?,
    @JvmField @Json(name = "created_at")
    val createdAt: String,
    @JvmField @Json(name = "updated_at")
    val updatedAt: String,
    @JvmField val model: HandbookModelResponse?,
    @JvmField val picture: MediaResponse?,
    @JvmField val ownership: Int?,
    @JvmField val generation: HandbookGenerationResponse?,
    @JvmField val country: CountryResponse?,
    @JvmField val city: CityResponse?,
)
