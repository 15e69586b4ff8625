/*
 * Fills one Groupie list row with a logbook's vehicle details and its owner. bind copies the
 * constructor's logbookDetails and owner into the characteristic views, the avatar and the name.
 * It hides the name and location rows when their data is absent. Taps on the owner container go to
 * onOwnerClicked. Each visibility is set in both branches, so a reused row view never keeps the
 * previous item's shown or hidden state.
 */
package app.logbook2

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.glide.ext.loadCircleImage
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.visible
import app.ui.ids.ViewIds
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.LogbookDetails
import com.valravel.motority.R
import com.valravel.motority.ui.views.LogbookCharacteristicView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale

class LogbookInfoItem(
    val logbookDetails: LogbookDetails,
    @JvmField val owner: Author,
    @JvmField val onOwnerClicked: (Author) -> Unit
) : Item() {

    override fun getLayout() = R.layout.item_logbook_short_info_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The cast assumes the holder is the kotlinandroidextensions variant used by this Item
        // base class, and itemView comes from that holder.
        with(viewHolder as com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) {
            itemView.apply {
                if (logbookDetails.model != null) {
                    // A null make or model name is passed as "", and trim removes the whitespace
                    // the template would then leave at either edge.
                    findViewById<LogbookCharacteristicView>(ViewIds.lcvName)!!.text =
                        context.getString(
                            R.string.vehicle_model_template,
                            logbookDetails.model?.make?.name ?: "",
                            logbookDetails.model?.name ?: ""
                        ).trim()
                    // Appends the generation to the name just set, e.g. text "A B" with generation
                    // name "G" becomes "A B (G)".
                    logbookDetails.generation?.let {
                        val lcvName = findViewById<LogbookCharacteristicView>(ViewIds.lcvName)!!
                        lcvName.text = "${lcvName.text} (${it.name})"
                    }
                    findViewById<LogbookCharacteristicView>(ViewIds.lcvName)!!.visible()
                } else {
                    // Without a model the whole name row is hidden, even when a generation is
                    // present.
                    findViewById<LogbookCharacteristicView>(ViewIds.lcvName)!!.gone()
                }

                findViewById<LogbookCharacteristicView>(ViewIds.lcvPurchased)!!.text =
                    context.getString(R.string.vehicle_purchase_template, logbookDetails.yearOfPurchase)
                findViewById<LogbookCharacteristicView>(ViewIds.lcvIssued)!!.text =
                    context.getString(R.string.vehicle_issued_template, logbookDetails.yearOfIssue)

                // Only a displacement of exactly 0f selects the electric template, which omits
                // displacement; any other value, negatives included, uses the combustion template.
                findViewById<LogbookCharacteristicView>(ViewIds.lcvMotor)!!.text = if (logbookDetails.engineDisplacement != 0f) {
                    context.getString(
                        R.string.vehicle_motor_template,
                        logbookDetails.engineDisplacement,
                        logbookDetails.engine,
                        logbookDetails.horsepower
                    )
                } else {
                    context.getString(
                        R.string.vehicle_electric_motor_template,
                        logbookDetails.engine,
                        logbookDetails.horsepower
                    )
                }

                // Locale.US makes the uppercasing independent of the device locale, e.g. Turkish
                // dotted-i rules.
                findViewById<LogbookCharacteristicView>(ViewIds.lcvTransmission)!!.text =
                    logbookDetails.transmission.uppercase(Locale.US)
                findViewById<LogbookCharacteristicView>(ViewIds.lcvDrive)!!.text =
                    logbookDetails.drivetrain.uppercase(Locale.US)

                // The thumbnail is null when the owner has no picture and is passed to
                // loadCircleImage as is.
                findViewById<ImageView>(ViewIds.ivOwnerAvatar)!!.loadCircleImage(owner.picture?.defaultThumbnail)

                findViewById<TextView>(ViewIds.tvOwnerName)!!.text = owner.canonicalName

                // Text is built only when both city and country are set. Null or blank parts are
                // dropped, e.g. city "A", blank region and country "C" give "A, C".
                logbookDetails.city?.let { city ->
                    logbookDetails.country?.let { country ->
                        findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.text = listOf(
                            city.name,
                            city.region.name,
                            country.title
                        )
                            .filter { !it.isNullOrBlank() }
                            .joinToString(", ")
                        findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.visible()
                    } ?: findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.gone()
                } ?: findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.gone()

                // Final visibility depends on both the city and the country
                if (logbookDetails.city != null && logbookDetails.country != null) {
                    findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.visible()
                } else {
                    findViewById<LogbookCharacteristicView>(ViewIds.lcvLocation)!!.gone()
                }

                // Every bind replaces the listener, so the callback always receives the owner of
                // the item bound most recently.
                findViewById<ConstraintLayout>(ViewIds.containerOwner)!!.setOnClickListener {
                    onOwnerClicked.invoke(owner)
                }
            }
        }
    }
}
