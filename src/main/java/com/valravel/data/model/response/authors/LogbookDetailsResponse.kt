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
    @Json(name = "owner_slug")
    @JvmField val ownerSlug: String,
    @JvmField val name: String?,
    @Json(name = "year")
    @JvmField val purchaseYear: Int,
    @JvmField val color: String,
    @JvmField val condition: Int?,
    @JvmField val vin: String?,
    @Json(name = "body_style")
    @JvmField val bodyStyle: String?,
    @Json(name = "year_built")
    @JvmField val issueYear: Int,
    @JvmField val type: String,
    @Json(name = "cylinder_volume")
    @JvmField val engineDisplacement: Float,
    @JvmField val transmission: String,
    @JvmField val horsepower: Int,
    @Json(name = "drive")
    @JvmField val drivetrain: String,
    @Json(name = "license_plate")
    @JvmField val licensePlate: String?,
    @Json(name = "created_at")
    @JvmField val createdAt: String,
    @Json(name = "updated_at")
    @JvmField val updatedAt: String,
    @JvmField val model: HandbookModelResponse?,
    @JvmField val picture: MediaResponse?,
    @JvmField val ownership: Int?,
    @JvmField val generation: HandbookGenerationResponse?,
    @JvmField val country: CountryResponse?,
    @JvmField val city: CityResponse?,
)
