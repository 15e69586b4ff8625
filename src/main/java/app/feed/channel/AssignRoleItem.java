/*
 * Subclass of AssignUserItem whose setAssignedState sets the assign button's label and text colour
 * from the position of the author's role in its enum. Position 0 gets the accent colour and
 * btn_assign, position 1 the secondary colour and hint_editor, and positions 2 and 3 the secondary
 * colour and hint_admin.
 */
package app.feed.channel;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.pages.AssignUserItem;

import app.ui.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AssignRoleItem extends AssignUserItem {
    @Override
    public void setAssignedState(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Branching on the ordinal ties each label to declaration order, so reordering the role
        // enum's constants changes which label each role gets.
        int ordinal = this.getAuthor().role.ordinal();
        Context context;
        int textRes;
        // Label and colour of the assign button depend on the author's current role
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    // A role at position 4 or later raises NoWhenBranchMatchedException instead of
                    // falling back to a default label.
                    throw new NoWhenBranchMatchedException();
                }
                ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
                context = view.getContext();
                textRes = R.string.hint_admin;
            } else {
                ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorTextSecondary));
                context = view.getContext();
                textRes = R.string.hint_editor;
            }
        } else {
            ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorTextAccent));
            context = view.getContext();
            textRes = R.string.btn_assign;
        }
        // The colour is set inside the chosen branch; the label is resolved here, once, through
        // the same view's context from whichever resource that branch picked.
        String string = context.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "when (author.role) {\n   \u2026)\n            }\n        }");
        MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnAssign);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnAssign");
        materialButton.setText(string);
    }

    /**
     * Both arguments reach the superclass constructor before these null checks run.
     */
    public AssignRoleItem(Author staff, Function1<? super Author, Unit> assignClickCallback) {
        super(staff, assignClickCallback);
        Intrinsics.checkNotNullParameter(staff, "staff");
        Intrinsics.checkNotNullParameter(assignClickCallback, "assignClickCallback");
    }
}
