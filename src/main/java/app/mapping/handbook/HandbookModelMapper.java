/*
 * Builds a domain HandbookModel from a response: it maps the optional make (and, recursively, the
 * make's models), decodes the vehicle type string and copies the generations. toModel's type
 * decoding and vehicleTypeToKey are the two directions of the same car/moto/truck mapping, so a
 * new vehicle type needs both changed. An unknown type string and the type at ordinal 0 both raise
 * IllegalArgumentException.
 */
package app.mapping.handbook;

import com.valravel.data.model.response.handbook.HandbookGenerationResponse;
import com.valravel.data.model.response.handbook.HandbookMakeResponse;
import com.valravel.data.model.response.handbook.HandbookModelResponse;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.domain.model.handbook.VehicleType;

import java.util.ArrayList;
import java.util.List;

import app.handbook.HandbookGeneration;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class HandbookModelMapper {

    public static final HandbookModelMapper INSTANCE = new HandbookModelMapper();

    /**
     * Fields are read directly; only make, its models and generations are null-checked, so type
     * must be present.
     */
    public final HandbookModel toModel(HandbookModelResponse source) {
        String name = source.name;
        String slug = source.slug;
        HandbookMake make = null;
        HandbookMakeResponse make1 = source.make;
        // Without a make, the model keeps a null make and no empty make is created.
        if(make1 != null) {
            String makeName = make1.name;
            String makeSlug = make1.slug;
            ArrayList<HandbookModel> makeModels;
            {
                Iterable<HandbookModelResponse> models = make1.models;
                if (models != null) {
                    ArrayList<HandbookModel> model = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));
                    for (HandbookModelResponse it : models) {
                        // Each nested model is mapped by calling toModel again, so it gets its own
                        // make, type check and generations. An unknown type in any nested model
                        // aborts the whole call.
                        model.add(INSTANCE.toModel(it));
                    }
                    makeModels = model;
                } else {
                    // Unlike generations below, missing make models stay null rather than becoming
                    // an empty list.
                    makeModels = null;
                }
            }

            make = new HandbookMake(makeName, makeSlug, makeModels);
        }

        // Type
        String type = source.type;
        VehicleType vehicleType = null;
        // hash codes of "car", "moto" and "truck"
        int hashCode = type.hashCode();
        // The hash tests only narrow the candidate, and the equals calls confirm it, since a
        // different string can share a hash code. Example: "moto" passes this test, fails the next
        // one and reaches the equals("moto") branch, giving MOTORCYCLE.
        if (hashCode != 98260) {
            if (hashCode != 3357597) {
                if (hashCode == 110640223 && type.equals("truck")) {
                    vehicleType = VehicleType.TRUCK;
                }
            } else if (type.equals("moto")) {
                vehicleType = VehicleType.MOTORCYCLE;
            }
        } else if (type.equals("car")) {
            vehicleType = VehicleType.CAR;
        }

        // Any string other than an exact lowercase car, moto or truck ends here; "Car" or "bike",
        // for example, is rejected because matching is case-sensitive.
        if(vehicleType == null) {
            throw new IllegalArgumentException("Unknown vehicle type: " + type);
        }

        // Generations
        Iterable<HandbookGenerationResponse> generations = source.generations;
        List generationsModel;
        if(generations != null) {
            ArrayList generationsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(generations, 10));
            for (HandbookGenerationResponse it : generations) {
                HandbookGeneration item = new HandbookGeneration(it.id,
                        it.name, it.year);

                generationsList.add(item);
            }
            generationsModel = generationsList;
        } else {
            // Missing generations become Kotlin's shared empty list, so callers can iterate
            // without a null check but must not add to it.
            generationsModel = EmptyList.INSTANCE;
        }

        return new HandbookModel(name, slug, make, vehicleType, generationsModel);
    }

    /**
     * Maps by ordinal, so the case numbers follow VehicleType's declaration order. Example: a type
     * whose ordinal is 2 yields "moto". A null type throws NullPointerException at ordinal().
     */
    public final String vehicleTypeToKey(VehicleType type) {
        String key;

        switch (type.ordinal()) {
            case 0:
                throw new IllegalArgumentException("vehicleType cannot be NONE");
            case 1:
                key = "car";
                break;
            case 2:
                key = "moto";
                break;
            case 3:
                key = "truck";
                break;
            default:
                // Reached only for an ordinal above 3, where the Kotlin no-branch exception is
                // thrown instead of returning a key.
                throw new NoWhenBranchMatchedException();
        }

        // expects: return car, moto, truck

        return key;
    }
}
