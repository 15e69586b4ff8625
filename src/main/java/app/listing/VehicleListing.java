package app.listing;

import com.valravel.domain.model.common.City;
import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.users.Country;

import java.util.List;

import k0.k.b.g;

import app.handbook.HandbookGeneration;

/**
 * Vehicle listing data model.
 */
public final class VehicleListing {

  public final String slug, name, trim, vin, description;
  public final int year, mileage, doorCount, ownerCount;
  public final float price;
  public final VehicleProperty color, engine, transmission, drivetrain;
  public final HandbookModel model;
  public final List<HandbookCategory> categories;
  public final Media photo, thumbnail;
  public final HandbookGeneration generation;
  public final Country country;
  public final City city;

  /**
   * Parameter order differs from field order, so match the constructor signature when calling.
   * Slug, trim, vin, model, photo, thumbnail and generation are not passed to g.e. The int counts
   * and the float price are stored unchecked.
   */
  public VehicleListing(String slug, String name, int year, VehicleProperty color, String trim,
      int mileage, VehicleProperty engine, float price, VehicleProperty transmission,
      int doorCount, VehicleProperty drivetrain, String vin, HandbookModel model, Media photo,
      int ownerCount, List<HandbookCategory> categories, String description, Media thumbnail,
      HandbookGeneration generation,
      Country country, City city) {
    g.e(name, "name");
    g.e(color, "color");
    g.e(engine, "engine");
    g.e(transmission, "transmission");
    g.e(drivetrain, "drivetrain");
    g.e(categories, "categories");
    g.e(description, "description");
    g.e(country, "country");
    g.e(city, "city");
    this.slug = slug;
    this.name = name;
    this.year = year;
    this.color = color;
    this.trim = trim;
    this.mileage = mileage;
    this.engine = engine;
    this.price = price;
    this.transmission = transmission;
    this.doorCount = doorCount;
    this.drivetrain = drivetrain;
    this.vin = vin;
    this.model = model;
    this.photo = photo;
    this.ownerCount = ownerCount;
    this.categories = categories;
    this.description = description;
    this.thumbnail = thumbnail;
    this.generation = generation;
    this.country = country;
    this.city = city;
  }
}
