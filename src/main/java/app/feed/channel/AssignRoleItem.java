package app.feed.channel;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.pages.AssignUserItem;

import app.ui.ids.ViewIds;

import k0.e;
import k0.k.a.l;
import k0.k.b.g;

import kotlin.NoWhenBranchMatchedException;

/**
 * AssignUserItem variant whose button label and colour follow the author's role.
 */
public final class AssignRoleItem extends AssignUserItem {
    @Override
    public void setAssignedState(View view, boolean z) {
        g.e(view, "itemView");
        // Mapping by ordinal: 0 gives btn_assign in accent colour; 1 gives hint_editor and 2 or 3
        // give hint_admin, both in secondary colour; any other ordinal throws
        // NoWhenBranchMatchedException. Reordering the role enum changes this mapping.
        int ordinal = this.author.role.ordinal();
        Context context;
        int textRes;
        // Label and colour of the assign button depend on the author's current role
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(g0.i.f.a.b(view.getContext(), R.color.colorTextSecondary));
                context = view.getContext();
                textRes = R.string.hint_admin;
            } else {
                ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(g0.i.f.a.b(view.getContext(), R.color.colorTextSecondary));
                context = view.getContext();
                textRes = R.string.hint_editor;
            }
        } else {
            ((MaterialButton) view.findViewById(ViewIds.btnAssign)).setTextColor(g0.i.f.a.b(view.getContext(), R.color.colorTextAccent));
            context = view.getContext();
            textRes = R.string.btn_assign;
        }
        String string = context.getString(textRes);
        g.d(string, "when (author.role) {\n   \u2026)\n            }\n        }");
        MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.btnAssign);
        g.d(materialButton, "btnAssign");
        materialButton.setText(string);
    }

    public AssignRoleItem(Author staff, l<? super Author, e> assignClickCallback) {
        // Stores nothing itself; staff and the callback are handed to AssignUserItem.
        super(staff, assignClickCallback);
        g.e(staff, "staff");
        g.e(assignClickCallback, "assignClickCallback");
    }
}
