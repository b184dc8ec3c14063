/*
 * Turns each recruitment posting in a list into one row view. getView builds a fresh row for the
 * given position and picks one of two header styles by whether the posting has an image. It hides
 * every optional field whose value is empty, prefixes the rest with a label, and then switches the
 * apply area using the visit and status flags.
 */
package Selromex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.q_a.fangcoder.R;

import java.util.List;

public class MyAdapterRecruitment extends ArrayAdapter<ListItemRecruitment> {
    private Context context;
    private List<ListItemRecruitment> arraylistItems;

    /**
     * Keeps the caller's list reference, so getView reads whatever the caller has put in it at
     * draw time.
     */
    public MyAdapterRecruitment(final List<ListItemRecruitment> items, final Context context) {
        super(context, R.layout.listitem_question, items);
        this.arraylistItems = items;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(final int position,
                        final View convertView,
                        @NonNull final ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so each row starts from
        // the layout's own visibilities. That is why the branches below only hide or show views
        // and never undo an earlier call's change.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lititem_recruitment, null, true);

        // initializing with correct xml values
        final TextView companyName = view.findViewById(R.id.txtCompanyName);
        final TextView education=view.findViewById(R.id.txtEducation);
        final TextView jobRole=view.findViewById(R.id.txtJobRole);
        final TextView batch=view.findViewById(R.id.txtBatch);
        final TextView branch=view.findViewById(R.id.txtBranch);
        final TextView experience=view.findViewById(R.id.txtExperience);
        final TextView location=view.findViewById(R.id.txtLocation);
        final TextView ctc=view.findViewById(R.id.txtCtc);
        final TextView percentage=view.findViewById(R.id.txtPercentage);
        final TextView lastreg=view.findViewById(R.id.txtLastDate);
        final TextView curdate=view.findViewById(R.id.txtCurDate);
        final TextView hclick=view.findViewById(R.id.hclick);
        final TextView newcompanyName=view.findViewById(R.id.newtxtCompanyName);
        final LinearLayout oldtext=view.findViewById(R.id.oldText);
        final CardView newText=view.findViewById(R.id.newText);
        final CardView apply=view.findViewById(R.id.apply);
        final CardView expired=view.findViewById(R.id.expired);
        // With an empty list there is no item to read, and the inflated row is returned with its
        // default content.
        if (!arraylistItems.isEmpty())
        {
            // Each getter here and below is compared with "" by calling equals on the value, so
            // every field must be non-null. An empty image selects the text header, and anything
            // else selects the image header.
            if(arraylistItems.get(position).getImage().equals("")) {
                newText.setVisibility(View.GONE);
                if(arraylistItems.get(position).getCompanyName().equals(""))
                {
                    companyName.setVisibility(View.GONE);
                }
                else {
                    companyName.setText(arraylistItems.get(position).getCompanyName());
                }
            }
            else {
                oldtext.setVisibility(View.GONE);
                ImageView image=view.findViewById(R.id.image);
                // Glide loads the image asynchronously into the row's ImageView, resized to 700 by
                // 700. It shows the launcher drawable while loading and also when loading fails.
                Glide.with(view).load(arraylistItems.get(position).getImage()).placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700).into(image);
                newcompanyName.setText(arraylistItems.get(position).getCompanyName());
            }

            // Every optional line follows the same rule: an empty value hides its TextView,
            // otherwise the label and value are shown. For example, an education of B.Tech becomes
            // "-Education :-   B.Tech".
            if(arraylistItems.get(position).getEducation().equals(""))
            {
                education.setVisibility(View.GONE);
            }
            else
            {
                education.setText("-Education :-   "+arraylistItems.get(position).getEducation());
            }
            if(arraylistItems.get(position).getJobRole().equals(""))
            {
                jobRole.setVisibility(View.GONE);
            }
            else{
                jobRole.setText("-Job Role  :-   " + arraylistItems.get(position).getJobRole());
            }
            if(arraylistItems.get(position).getBatch().equals(""))
            {
                batch.setVisibility(View.GONE);
            }
            else {
                batch.setText("-Batch :-   "+arraylistItems.get(position).getBatch());
            }
            if(arraylistItems.get(position).getBranch().equals(""))
            {
                branch.setVisibility(View.GONE);
            }
            else {
                branch.setText("-Branch :-   "+arraylistItems.get(position).getBranch());
            }
            if(arraylistItems.get(position).getExperience().equals(""))
            {
                experience.setVisibility(View.GONE);
            }
            else {
                experience.setText("-Experience :-   " + arraylistItems.get(position).getExperience());
            }
            if(arraylistItems.get(position).getLocation().equals(""))
            {
                location.setVisibility(View.GONE);
            }
            else {
                location.setText("-Location :-   "+arraylistItems.get(position).getLocation());
            }
            if(arraylistItems.get(position).getCtc().equals(""))
            {
                ctc.setVisibility(View.GONE);
            }
            else {
                ctc.setText("-Package/Ctc :-   "+arraylistItems.get(position).getCtc());
            }
            if(arraylistItems.get(position).getLastReg().equals(""))
            {
                lastreg.setVisibility(View.GONE);
            }
            else {
                lastreg.setText("-LastDate :-   "+arraylistItems.get(position).getLastReg());
            }
            if(arraylistItems.get(position).getPercentage().equals(""))
            {
                percentage.setVisibility(View.GONE);
            }
            else {
                percentage.setText("-Min Percentage :-   "+arraylistItems.get(position).getPercentage());
            }
            // Keeps the first ten characters of the value. It needs at least ten, or substring
            // throws StringIndexOutOfBoundsException and the row is not built.
            curdate.setText(arraylistItems.get(position).getCurDate().substring(0,10));
            hclick.setText("  "+arraylistItems.get(position).getHclick());
            // Only the exact string "1" swaps the apply layout for the applied one; any other
            // value keeps the layout's default.
            if(arraylistItems.get(position).getVisit().equals("1"))
            {
                final LinearLayout oldApply=view.findViewById(R.id.applyLinear);
                final LinearLayout newApply=view.findViewById(R.id.appliedButton);
                oldApply.setVisibility(View.GONE);
                newApply.setVisibility(View.VISIBLE);
            }

            // Status "0" replaces the apply card with the expired card. This check runs after the
            // visit check and does not depend on it.
            if(arraylistItems.get(position).getStatus().equals("0"))
            {
                apply.setVisibility(View.GONE);
                expired.setVisibility(View.VISIBLE);

            }

        }
        return view;
    }
}
