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
    val slug: String,
    @Json(name = "owner_slug")
    val ownerSlug: String,
    val name: String?,
    @Json(name = "year")
    val purchaseYear: Int,
    val color: String,
    val condition: Int?,
    val vin: String?,
    @Json(name = "body_style")
    val bodyStyle: String?,
    @Json(name = "year_built")
    val issueYear: Int,
    val type: String,
    @Json(name = "cylinder_volume")
    val engineDisplacement: Float,
    val transmission: String,
    val horsepower: Int,
    @Json(name = "drive")
    val drivetrain: String,
    @Json(name = "license_plate")
    val licensePlate: String?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    val model: HandbookModelResponse?,
    val picture: MediaResponse?,
    val ownership: Int?,
    val generation: HandbookGenerationResponse?,
    val country: CountryResponse?,
    val city: CityResponse?,
)
