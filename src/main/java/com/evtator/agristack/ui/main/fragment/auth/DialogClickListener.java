/*
 * Dispatches a dialog button press to the static dialog handler of one of six fragments, or to a
 * shared handler on Const.Companion, selected by index; the dialog and the pressed button id are
 * forwarded as received.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.evtator.agristack.ui.main.fragment.dashboard.PersonalDetailProfileFragment;
import com.evtator.agristack.ui.main.fragment.farmer.FirstSurveyFragment;
import com.evtator.agristack.ui.main.fragment.farmer.RaisedObjectionFragment;
import com.evtator.agristack.ui.main.fragment.farmer.SecondSurveyFragment;
import com.evtator.agristack.ui.main.fragment.farmer.VerifiedFragment;
import com.evtator.agristack.utils.Const;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    /**
     * Typed as Object because it may be any of the six fragments or an AppCompatActivity; it must
     * match the class the index selects, since each branch casts it.
     */
    public final Object owner;

    public DialogClickListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                LogInFragment.onDialogClick((LogInFragment) owner, dialog, which);
                break;
            case 1:
                PersonalDetailProfileFragment.onDialogClick((PersonalDetailProfileFragment) owner, dialog, which);
                break;
            case 2:
                FirstSurveyFragment.onDialogClick((FirstSurveyFragment) owner, dialog, which);
                break;
            case 3:
                RaisedObjectionFragment.onDialogClick((RaisedObjectionFragment) owner, dialog, which);
                break;
            case 4:
                SecondSurveyFragment.onDialogClick((SecondSurveyFragment) owner, dialog, which);
                break;
            case 5:
                VerifiedFragment.onDialogClick((VerifiedFragment) owner, dialog, which);
                break;

            // Any index outside 0 to 5 treats the owner as an activity, so index 6 paired with a
            // non-null fragment owner throws ClassCastException at click time rather than at
            // construction.
            default:
                Const.Companion.onDialogClick((AppCompatActivity) owner, dialog, which);
                break;
        }
    }
}
