/*
 * Groups seven vehicle property lists (colors, conditions, body styles, engine types, drivetrains,
 * transmissions and ownership types) into one value, all required at construction. The
 * constructor, equals, hashCode and toString each walk the lists in the same fixed declaration
 * order. Any change to the field set has to be made in all four together, so that equal objects
 * still hash alike.
 */
package app.handbook;

import com.valravel.domain.model.handbook.VehicleProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookVehicleProps {

  public final List<VehicleProperty> colors;
  public final List<VehicleProperty> conditions;
  public final List<VehicleProperty> bodyStyles;
  public final List<VehicleProperty> engineTypes;
  public final List<VehicleProperty> drivetrainTypes;
  public final List<VehicleProperty> transmissions;
  public final List<VehicleProperty> ownershipTypes;

  /**
   * Every parameter has the same type, so passing two lists in swapped positions compiles and
   * fails no check. The parameter order must match the field order.
   */
  public HandbookVehicleProps(List<VehicleProperty> colors, List<VehicleProperty> conditions,
      List<VehicleProperty> bodyStyles, List<VehicleProperty> engineTypes, List<VehicleProperty> drivetrainTypes,
      List<VehicleProperty> transmissions, List<VehicleProperty> ownershipTypes) {
    // All seven checks run before any assignment, so a null in any position throws with that
    // parameter's name.
    Intrinsics.checkNotNullParameter(colors, "colors");
    Intrinsics.checkNotNullParameter(conditions, "conditions");
    Intrinsics.checkNotNullParameter(bodyStyles, "bodyStyles");
    Intrinsics.checkNotNullParameter(engineTypes, "engineTypes");
    Intrinsics.checkNotNullParameter(drivetrainTypes, "drivetrainTypes");
    Intrinsics.checkNotNullParameter(transmissions, "transmissions");
    Intrinsics.checkNotNullParameter(ownershipTypes, "ownershipTypes");
    this.colors = colors;
    this.conditions = conditions;
    this.bodyStyles = bodyStyles;
    this.engineTypes = engineTypes;
    this.drivetrainTypes = drivetrainTypes;
    this.transmissions = transmissions;
    this.ownershipTypes = ownershipTypes;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof HandbookVehicleProps) {
        HandbookVehicleProps that = (HandbookVehicleProps) other;
        // The && chain stops at the first differing list, so one call does at most seven list
        // comparisons.
        if (Intrinsics.areEqual(this.colors, that.colors)
            && Intrinsics.areEqual(this.conditions, that.conditions)
            && Intrinsics.areEqual(this.bodyStyles, that.bodyStyles)
            && Intrinsics.areEqual(this.engineTypes, that.engineTypes)
            && Intrinsics.areEqual(this.drivetrainTypes, that.drivetrainTypes)
            && Intrinsics.areEqual(this.transmissions, that.transmissions)
            && Intrinsics.areEqual(this.ownershipTypes, that.ownershipTypes)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    List<VehicleProperty> colors = this.colors;
    int hashCode1;
    // The fold is ((((((c*31+co)*31+b)*31+e)*31+d)*31+t)*31+o). With all seven lists empty, each
    // hashes to 1, and the running value goes 1, 32, 993, 30784, 954305, 29583456 and ends at
    // 917087137. Larger list hashes overflow int and wrap silently, which is allowed for hash
    // codes.
    int hashCode2 = ((colors != null ? colors.hashCode() : 0) * 31);
    List<VehicleProperty> conditions = this.conditions;
    int hashCode3 = (hashCode2 + (conditions != null ? conditions.hashCode() : 0)) * 31;
    List<VehicleProperty> bodyStyles = this.bodyStyles;
    int hashCode4 = (hashCode3 + (bodyStyles != null ? bodyStyles.hashCode() : 0)) * 31;
    List<VehicleProperty> engineTypes = this.engineTypes;
    int hashCode5 = (hashCode4 + (engineTypes != null ? engineTypes.hashCode() : 0)) * 31;
    List<VehicleProperty> drivetrainTypes = this.drivetrainTypes;
    int hashCode6 = (hashCode5 + (drivetrainTypes != null ? drivetrainTypes.hashCode() : 0)) * 31;
    List<VehicleProperty> transmissions = this.transmissions;
    int hashCode7 = (hashCode6 + (transmissions != null ? transmissions.hashCode() : 0)) * 31;
    List<VehicleProperty> ownershipTypes = this.ownershipTypes;
    hashCode1 = hashCode7 + (ownershipTypes != null ? ownershipTypes.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    // Each list is printed through its own toString, in declaration order.
    return new StringBuilder("HandbookVehicleProps(colors=").append(this.colors)
        .append(", conditions=").append(this.conditions).append(", bodyStyles=")
        .append(this.bodyStyles).append(", engineTypes=").
        append(this.engineTypes).append(", drivetrainTypes=")
        .append(this.drivetrainTypes).append(", transmissions=")
        .append(this.transmissions).append(", ownershipTypes=").append(this.ownershipTypes).append(")").toString();
  }
}
