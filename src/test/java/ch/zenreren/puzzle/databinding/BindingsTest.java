/*
 * Inflates each layout binding and checks that its root and named child views are wired. An
 * activity's inflater is used so the layouts get a themed context.
 */
package ch.zenreren.puzzle.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import ch.zenreren.puzzle.view.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void eachLayoutInflatesAndBinds() {
        LayoutInflater inflater = Robolectric.buildActivity(HelpActivity.class).setup().get().getLayoutInflater();

        ActivityConsentBinding consent = ActivityConsentBinding.inflate(inflater);
        assertEquals(consent.getRoot(), consent.consentContentContainer);
        // The first child of the admob list is bound as an expandable row, and clicking its expand
        // control makes the description visible.
        ExpandableTextViewBinding row = ExpandableTextViewBinding.bind(consent.activityConsentAdmob.getChildAt(0));
        row.consentListItemExpand.performClick();
        assertEquals(View.VISIBLE, row.consentListItemDescription.getVisibility());
        assertNotNull(ConsentDialogBinding.inflate(inflater).consentDialogButtons);
        // The purchase dialog header is itself a binding, and its title view must be present.
        assertNotNull(PurchaseDialogBinding.inflate(inflater).purchaseDialogHeader.alertTitle);
        HintActionButtonBinding hint = HintActionButtonBinding.inflate(inflater);
        assertEquals(hint.getRoot(), hint.hintActionButton);
    }
}
