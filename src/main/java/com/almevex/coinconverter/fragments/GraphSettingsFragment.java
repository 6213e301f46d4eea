/*
 * Lets the user pick chart options for CoinDetailsActivity: two switches turn the Y and X axes on
 * or off, and two rows choose a filled ("mountain") or a line graph. Choices are written straight
 * into static fields of CoinDetailsActivity, and each change calls refreshUI on the host, so the
 * host must be a CoinDetailsActivity for the casts to succeed. onAttach keeps the context. Then
 * onCreateView inflates the layout, and initSettingsButton shows the current static values.
 */
package com.almevex.coinconverter.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.CoinDetailsActivity;

import java.util.Objects;

public class GraphSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cast to CoinDetailsActivity whenever a choice changes.
     */
    private Context context;

    private View view;
    private TextView mountainTv;
    private TextView lineTv;
    private ImageView mountainIv;
    private ImageView lineIv;
    /**
     * Tint for the selected graph type, resolved once per view creation.
     */
    private int selectedItemColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void initSettingsButton() {
        Switch verticalSwitch = view.findViewById(R.id.vertical_switch);
        // The saved value is applied before the listener is attached, so restoring it does not
        // trigger refreshUI.
        verticalSwitch.setChecked(CoinDetailsActivity.enabledYAxis);
        verticalSwitch.setOnCheckedChangeListener((compoundButton, enabled) -> {
            CoinDetailsActivity.enabledYAxis = enabled;
            ((CoinDetailsActivity) context).refreshUI();
        });

        Switch horizontalSwitch = view.findViewById(R.id.horizontal_switch);
        horizontalSwitch.setChecked(CoinDetailsActivity.enabledXAxis);
        horizontalSwitch.setOnCheckedChangeListener((compoundButton, enabled) -> {
            CoinDetailsActivity.enabledXAxis = enabled;
            ((CoinDetailsActivity) context).refreshUI();
        });

        view.findViewById(R.id.mountain_graph).setOnClickListener(this);
        view.findViewById(R.id.line_graph).setOnClickListener(this);

        mountainTv = view.findViewById(R.id.mountain);
        lineTv = view.findViewById(R.id.line_tv);
        mountainIv = view.findViewById(R.id.mountain_img);
        lineIv = view.findViewById(R.id.line_img);
        selectedItemColor = ContextCompat.getColor(context, R.color.colorPrimary);

        // Exactly one of the two graph types starts highlighted, matching the static filled flag.
        if (CoinDetailsActivity.filled) {
            mountainTv.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorPrimary));
            mountainIv.setColorFilter(selectedItemColor, PorterDuff.Mode.SRC_IN);
        } else {
            lineTv.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorPrimary));
            lineIv.setColorFilter(selectedItemColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void reset() {
        mountainTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        mountainIv.clearColorFilter();
        lineTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        lineIv.clearColorFilter();
    }

    @Override
    public void onClick(View view) {
        // Clearing both highlights first leaves only the tapped row coloured. A click from any
        // other view still refreshes the host without changing filled.
        reset();
        switch (view.getId()) {
            case R.id.mountain_graph:
                mountainTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                mountainIv.setColorFilter(selectedItemColor, PorterDuff.Mode.SRC_IN);
                CoinDetailsActivity.filled = true;
                break;
            case R.id.line_graph:
                lineTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                lineIv.setColorFilter(selectedItemColor, PorterDuff.Mode.SRC_IN);
                CoinDetailsActivity.filled = false;
                break;
        }
        ((CoinDetailsActivity) context).refreshUI();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_graph_settings, container, false);
        // Runs after view is assigned because initSettingsButton looks up its widgets there.
        initSettingsButton();
        return view;
    }
}
