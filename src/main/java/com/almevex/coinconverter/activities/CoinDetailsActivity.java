/*
 * Shows the details screen for one coin: it reads a Coin from the launching intent's "item" extra,
 * fills an info panel with its prices, changes, supplies and links, and draws its price history as
 * a line chart for a chosen period. Control runs from onCreate through refreshUI, which calls
 * showItemInfo and then checkPeriod; checkPeriod calls initGraph, which asks the view model for
 * history, and the answer goes to updateUI and then to showGraph on the UI thread. The static
 * period field is shared by the label clicks and the network callbacks. Those callbacks compare
 * against it to drop answers for a period the user has already left. The public static chart flags
 * are read each time the chart is drawn, and the settings panel is tracked by the static
 * isOpenFragment flag.
 */
package com.almevex.coinconverter.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.adapters.ExplorersListAdapter;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.GraphModel;
import com.almevex.coinconverter.fragments.GraphSettingsFragment;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.view_models.CoinHistoryViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the click listener for the seven period labels and the settings button, and hands Dagger
 * its activity injector through activityInjector.
 */
public class CoinDetailsActivity extends AppCompatActivity implements View.OnClickListener, HasActivityInjector {

    /**
     * Public and static, so it can be reached without an instance; each onCreate replaces it with
     * the view model for the newest instance.
     */
    public static CoinHistoryViewModel coinHistoryViewModel;
    @Inject
    DispatchingAndroidInjector<Activity> injector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until that call and must not be touched
     * in initUI before binding.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.graph)
    LineChart lineChart;
    /**
     * These three flags are read by showGraph on every draw: X labels, Y labels and area fill.
     * Being static, they are shared by every instance and keep their values for the life of the
     * process.
     */
    public static boolean enabledYAxis = true;
    public static boolean enabledXAxis = true;
    public static boolean filled = true;
    /**
     * Static, so the chosen period survives recreation of the screen. The value must be one of the
     * strings matched in checkPeriod and onClick ("24h", "1w", "1m", "3m", "6m", "1y", "all"); any
     * other value highlights no label but is still sent to initGraph.
     */
    private static String period = "1w";
    /**
     * True while the settings panel is thought to be on the back stack; openFragment sets it and
     * closeFragment clears it.
     */
    private static boolean isOpenFragment = false;
    private TextView oneDay;
    private TextView oneWeek;
    private TextView oneMonth;
    private TextView threeMonth;
    private TextView sixMonth;
    private TextView oneYear;
    private TextView all;
    private FragmentManager fragmentManager;
    private ProgressBar progressBar;
    private TextView graph_value;
    private TextView graph_value_date;
    /**
     * Replaced by the list that updateUI receives, then emptied by showGraph after drawing.
     */
    private List<GraphModel> graphPoints = new ArrayList<>();
    /**
     * Only a default; onCreate overwrites it with the coin id from the intent before any request
     * is made.
     */
    private String coinId = "bitcoin";
    /**
     * Loaded from R.array.colors in onCreate; showGraph reads only index 0, so the array must hold
     * at least one entry.
     */
    private int[] colors;
    private Coin item;

    /**
     * Re-applies the highlight for the stored period and then reloads its data, so after a refresh
     * or recreation the label and the chart agree with the static period.
     */
    private void checkPeriod() {
        resetPeriodLabels();
        switch (period) {
            case "1w":
                oneWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "1m":
                oneMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "3m":
                threeMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "6m":
                sixMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "1y":
                oneYear.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "24h":
                oneDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "all":
                all.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        initGraph(coinId, period);
    }

    /**
     * Besides greying every label, it hides the no-connection view and shows the spinner, so each
     * new request starts in a loading state that updateUI later resolves.
     */
    private void resetPeriodLabels() {
        oneDay.setTextColor(getResources().getColor(R.color.textColorPrimary));
        oneMonth.setTextColor(getResources().getColor(R.color.textColorPrimary));
        oneWeek.setTextColor(getResources().getColor(R.color.textColorPrimary));
        threeMonth.setTextColor(getResources().getColor(R.color.textColorPrimary));
        sixMonth.setTextColor(getResources().getColor(R.color.textColorPrimary));
        oneYear.setTextColor(getResources().getColor(R.color.textColorPrimary));
        all.setTextColor(getResources().getColor(R.color.textColorPrimary));
        findViewById(R.id.no_connection).setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is cleared even when no fragment manager was ever stored, which happens if
     * openFragment never ran; popBackStack then only removes whatever entry sits on top of the
     * back stack.
     */
    private void closeFragment() {
        isOpenFragment = false;
        if (fragmentManager != null)
            fragmentManager.popBackStack();
    }

    /**
     * Must run after ButterKnife.bind, because it touches lineChart. The chart starts invisible
     * with the spinner showing until updateUI receives a non-empty list.
     */
    private void initUI() {
        oneDay = findViewById(R.id.oneDay);
        oneWeek = findViewById(R.id.oneWeek);
        oneMonth = findViewById(R.id.oneMonth);
        threeMonth = findViewById(R.id.threeMonth);
        sixMonth = findViewById(R.id.sixMonth);
        oneYear = findViewById(R.id.oneYear);
        all = findViewById(R.id.all);
        oneDay.setOnClickListener(this);
        oneWeek.setOnClickListener(this);
        oneMonth.setOnClickListener(this);
        threeMonth.setOnClickListener(this);
        sixMonth.setOnClickListener(this);
        oneYear.setOnClickListener(this);
        all.setOnClickListener(this);
        findViewById(R.id.graph_setting).setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        graph_value_date = findViewById(R.id.graph_value_date);
        graph_value = findViewById(R.id.graph_value);
        lineChart.setVisibility(View.INVISIBLE);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The chart's X values are Unix seconds, taken from GraphModel.getTime, so they
                // are scaled to milliseconds for Date; an x of 86400 becomes 86400000 ms.
                long time = (long) h.getX();
                float usd = h.getY();
                Date date = new Date(time * 1000L);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
                String myDate = sdf.format(date);
                graph_value_date.setText(myDate);
                // The price is printed with Float's default formatting and a trailing dollar sign,
                // so 123.5 shows as "123.5 $".
                graph_value.setText(String.format("%s %s", usd, "$"));
                // Picking a point on the chart also dismisses the settings panel if it is open.
                closeFragment();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Adds a new GraphSettingsFragment over fragment_container and puts it on the back stack, so
     * back or popBackStack removes it. The manager is stored here so closeFragment can pop it
     * later.
     */
    private void openFragment() {
        Global.enabledBackButton(this, true);
        isOpenFragment = true;
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom,
                R.anim.enter_from_bottom);
        transaction.add(R.id.fragment_container, new GraphSettingsFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Requires item to be non-null. A relative icon path, one without "http", is prefixed with
     * BASE_URL and COIN_IMAGE_PATH, so "btc.png" becomes BASE_URL + COIN_IMAGE_PATH + "btc.png".
     * Glide is only started when Global reports the context as usable.
     */
    private void setActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = findViewById(R.id.title);
        title.setText(item.getName());
        ImageView icon = findViewById(R.id.image_view);
        String url = item.getIcon();
        if (url != null && !url.contains("http"))
            url = BuildConfig.BASE_URL + Constants.COIN_IMAGE_PATH + url;
        if (url != null && Global.isValidContextForGlide(CoinDetailsActivity.this))
            Glide.with(CoinDetailsActivity.this).load(url).placeholder(R.drawable.ic_empty_gray).into(icon);
        Global.enabledBackButton(this, true);
    }

    private void showExplorersList(RecyclerView explorersRecyclerView, List<String> strings) {
        ArrayList<HashMap<String, String>> values = new ArrayList<>();
        for (String value : strings) {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", value.split("/")[2]);
            map.put("value", value);
            values.add(map);
        }
        ExplorersListAdapter adapter = new ExplorersListAdapter(values);
        explorersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // showItemInfo runs on every refreshUI, so the divider is added only once; without this
        // check, dividers would stack on each refresh.
        if (explorersRecyclerView.getItemDecorationCount() == 0)
            explorersRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        explorersRecyclerView.setAdapter(adapter);
    }

    /**
     * With no points, it clears the chart so the chart's no-data text is shown in the theme
     * colour. Otherwise it applies the static axis and fill flags, formats the X axis as dates and
     * draws a single data set from graphPoints.
     */
    private void showGraph() {
        if (graphPoints.size() == 0) {
            lineChart.setNoDataTextColor(getResources().getColor(R.color.textColorPrimary));
            lineChart.invalidate();
            lineChart.clear();
        } else {
            lineChart.getXAxis().setDrawLabels(enabledXAxis);
            lineChart.getAxisLeft().setDrawLabels(enabledYAxis);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getXAxis().setAvoidFirstLastClipping(true);
            lineChart.getXAxis().setTextSize(8);
            lineChart.getXAxis().setLabelCount(3);
            lineChart.getXAxis().setTextColor(getResources().getColor(R.color.textColorPrimary));
            lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.textColorPrimary));
            lineChart.getLegend().setTextColor(getResources().getColor(R.color.textColorPrimary));
            lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @SuppressLint("SimpleDateFormat")
                private final SimpleDateFormat mFormat = new SimpleDateFormat("dd/MM HH:mm");

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is in seconds and is multiplied to milliseconds. The
                    // formatter uses the device's default locale and time zone, unlike the
                    // US-locale format used for the selected-point readout.
                    Date date = new Date((long) (value * 1000f));
                    return mFormat.format(date);
                }
            });
            lineChart.getAxisLeft().setLabelCount(7);
            lineChart.getAxisRight().setDrawLabels(false);

            lineChart.getDescription().setEnabled(false);
            ArrayList<Entry> values = new ArrayList<>();
            if (!graphPoints.isEmpty()) {
                for (GraphModel c : graphPoints) {
                    // The USD value goes through its string form to become a float; the time is
                    // cast straight to float.
                    values.add(new Entry((float) c.getTime(), Float.parseFloat(String.valueOf(c.getUsd()))));
                }
            }
            List<ILineDataSet> dataSets = new ArrayList<>();
            // The legend label is the coin's name and symbol, as in "Bitcoin (BTC) " with a
            // trailing space.
            LineDataSet d = new LineDataSet(values, item.getName() + " (" + item.getSymbol() + ") ");
            // A text size of zero keeps the per-point value labels from being drawn.
            d.setValueTextSize(0f);
            d.setFillAlpha(110);
            d.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.chart_fill));
            d.setDrawCircles(false);
            d.setDrawFilled(filled);
            d.setLineWidth(1);
            d.setDrawCircleHole(true);
            d.setColor(colors[0]);
            dataSets.add(d);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();
            // graphPoints refers to the list handed to updateUI, so that list is emptied here; a
            // later call without a new list takes the no-data branch.
            graphPoints.clear();
        }
    }

    /**
     * Fills the info panel from item and shows or hides each optional row. It is safe to call
     * again, because every view is looked up fresh and every visibility is set explicitly on both
     * branches.
     */
    private void showItemInfo() {
        TextView rank = findViewById(R.id.rank_dialog);
        TextView marketCap = findViewById(R.id.market_cup_usd_dialog);
        TextView priceUSD = findViewById(R.id.priceUSD_dialog);
        TextView priceBTC = findViewById(R.id.priceBTC_dialog);
        TextView change1hour = findViewById(R.id.change_1hour_dialog);
        TextView change24hour = findViewById(R.id.change_24hour_dialog);
        TextView change7day = findViewById(R.id.change_7day_dialog);
        TextView lastUpdated = findViewById(R.id.last_updated_dialog);

        TextView volume = findViewById(R.id.volume);
        View volumeTV = findViewById(R.id.volume_tv);
        TextView maxSupply = findViewById(R.id.max_supply);
        View maxSupplyTV = findViewById(R.id.max_supply_tv);
        TextView totalSupply = findViewById(R.id.total_supply);
        View totalSupplyTV = findViewById(R.id.total_supply_tv);
        ImageView websiteIv = findViewById(R.id.website_Iv);
        ImageView twitterIv = findViewById(R.id.twitter_Iv);
        ImageView redditIv = findViewById(R.id.reddit_Iv);
        View explorersTV = findViewById(R.id.explorers_tv);
        RecyclerView explorersRecyclerView = findViewById(R.id.explorersRv);
        LinearLayout linksLayout = findViewById(R.id.links_ll);
        LinearLayout infoLayout = findViewById(R.id.info_layout);
        LinearLayout valueLayout = findViewById(R.id.value_layout);
        // If the layout lacks any of the core fields, the whole panel is left untouched, including
        // the optional rows and links below.
        if (rank == null || marketCap == null || priceUSD == null || priceBTC == null || change1hour == null || change24hour == null || change7day == null || lastUpdated == null) {
            return;
        }
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_exit_to_bottom);

        infoLayout.setLayoutAnimation(controller);
        valueLayout.setLayoutAnimation(controller);
        linksLayout.setLayoutAnimation(controller);

        rank.setText(String.valueOf(item.getRank()));
        marketCap.setText("$ ".concat(Global.formatDouble(item.getMarketCapUsd(), "")));
        priceUSD.setText("$ ".concat(Global.formatDouble(item.getPriceUsd(), "")));
        priceBTC.setText(Global.formatDouble(item.getPriceBtc(), " BTC"));
        // Negative changes keep the minus sign from the format and turn red; zero and positive get
        // an explicit "+" and turn green. So -1.234 shows "-1.23%" and 0 shows "+0.00%". The
        // default locale may use a comma as the decimal separator.
        if (item.getPercentChange1h() < 0) {
            String change1 = String.format(Locale.getDefault(), "%.2f", item.getPercentChange1h()).concat("%");
            change1hour.setText(change1);
            change1hour.setTextColor(getResources().getColor(R.color.red_light));
        } else {
            String change1 = "+".concat(String.format(Locale.getDefault(), "%.2f", item.getPercentChange1h())).concat("%");
            change1hour.setText(change1);
            change1hour.setTextColor(getResources().getColor(R.color.green));
        }
        if (item.getPercentChange24h() < 0) {
            String change1 = String.format(Locale.getDefault(), "%.2f", item.getPercentChange24h()).concat("%");
            change24hour.setText(change1);
            change24hour.setTextColor(getResources().getColor(R.color.red_light));
        } else {
            String change1 = "+".concat(String.format(Locale.getDefault(), "%.2f", item.getPercentChange24h())).concat("%");
            change24hour.setText(change1);
            change24hour.setTextColor(getResources().getColor(R.color.green));
        }
        if (item.getPercentChange7d() < 0) {
            String change1 = String.format(Locale.getDefault(), "%.2f", item.getPercentChange7d()).concat("%");
            change7day.setText(change1);
            change7day.setTextColor(getResources().getColor(R.color.red_light));
        } else {
            String change1 = "+".concat(String.format(Locale.getDefault(), "%.2f", item.getPercentChange7d())).concat("%");
            change7day.setText(change1);
            change7day.setTextColor(getResources().getColor(R.color.green));
        }
        // A last-updated value of zero is treated as unknown and shown as "-"; any other value is
        // read as seconds and scaled to milliseconds.
        if (item.getLastUpdated() == 0) {
            lastUpdated.setText("-");
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis((long) (item.getLastUpdated() * 1000));
            lastUpdated.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(cal.getTime()));
        }
        // Set when any website, Twitter, Reddit or explorer link is shown, so the links section is
        // hidden when it would be empty.
        boolean hasLink = false;
        // Each optional figure hides both its value and its caption when null, so no caption is
        // left without a value.
        if (item.getVolumeUSD() != null) {
            volume.setVisibility(View.VISIBLE);
            volumeTV.setVisibility(View.VISIBLE);
            volume.setText("$ ".concat(Global.formatDouble(item.getVolumeUSD(), "")));
        } else {
            volume.setVisibility(View.GONE);
            volumeTV.setVisibility(View.GONE);
        }
        if (item.getMaxSupply() != null) {
            maxSupply.setVisibility(View.VISIBLE);
            maxSupplyTV.setVisibility(View.VISIBLE);
            maxSupply.setText(Global.formatDouble(item.getMaxSupply(), ""));
        } else {
            maxSupply.setVisibility(View.GONE);
            maxSupplyTV.setVisibility(View.GONE);
        }
        if (item.getTotalSupply() != null) {
            totalSupply.setVisibility(View.VISIBLE);
            totalSupplyTV.setVisibility(View.VISIBLE);
            totalSupply.setText(Global.formatDouble(item.getTotalSupply(), ""));
        } else {
            totalSupply.setVisibility(View.GONE);
            totalSupplyTV.setVisibility(View.GONE);
        }
        if (item.getWebsiteUrl() != null) {
            hasLink = true;
            websiteIv.setVisibility(View.VISIBLE);
            websiteIv.setOnClickListener(view -> openLink(item.getWebsiteUrl()));
        } else {
            websiteIv.setVisibility(View.GONE);
        }
        if (item.getTwitterUrl() != null) {
            hasLink = true;
            twitterIv.setVisibility(View.VISIBLE);
            twitterIv.setOnClickListener(view -> openLink(item.getTwitterUrl()));
        } else {
            twitterIv.setVisibility(View.GONE);
        }
        if (item.getRedditUrl() != null) {
            hasLink = true;
            redditIv.setVisibility(View.VISIBLE);
            redditIv.setOnClickListener(view -> openLink(item.getRedditUrl()));
        } else {
            redditIv.setVisibility(View.GONE);
        }

        // Explorer rows need a non-null, non-empty list; each entry then goes through
        // showExplorersList, which expects URL-shaped strings.
        if (item.getExplorerLinks() != null && !item.getExplorerLinks().isEmpty()) {
            explorersTV.setVisibility(View.VISIBLE);
            explorersRecyclerView.setVisibility(View.VISIBLE);
            hasLink = true;
            showExplorersList(explorersRecyclerView, item.getExplorerLinks());
        } else {
            explorersTV.setVisibility(View.GONE);
            explorersRecyclerView.setVisibility(View.GONE);
        }

        if (hasLink)
            linksLayout.setVisibility(View.VISIBLE);
        else
            linksLayout.setVisibility(View.GONE);
    }

    /**
     * A non-empty list shows the chart and ends loading. An empty list keeps the spinner up and
     * arms a 15-second check that flips to the no-connection view only if nothing has changed.
     */
    private void updateUI(List<GraphModel> list) {
        if (!list.isEmpty()) {
            lineChart.invalidate();
            graphPoints = list;
            if (!graphPoints.isEmpty())
                showGraph();
            lineChart.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            findViewById(R.id.no_connection).setVisibility(View.GONE);
        } else {
            lineChart.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // show the no-connection view if still loading the same period after 15 seconds
            String loadingPeriod = period;
            // Example: "1m" returns empty and the spinner stays up; after 15 s the period is still
            // "1m", so no-connection is shown. If the user has switched to "1y" meanwhile, "1m" no
            // longer matches, and the check does nothing.
            new Handler().postDelayed(() -> {
                if (loadingPeriod.equals(period) && progressBar.getVisibility() == View.VISIBLE) {
                    findViewById(R.id.no_connection).setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }, 15000);
        }
    }

    /**
     * Whatever result arrives, the selected-point readout is cleared and both the info panel and
     * the graph are reloaded from the current item and period.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        graph_value_date.setText("");
        graph_value.setText("");
        refreshUI();
    }

    /**
     * The base class handles the back press first; the panel flag is then cleared through
     * closeFragment when it was set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isOpenFragment) {
            closeFragment();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The settings button only toggles the panel and returns before resetPeriodLabels(), so it
        // does not reset the period labels, show the spinner or reload the graph.
        if (v.getId() == R.id.graph_setting) {
            if (!isOpenFragment)
                openFragment();
            else
                closeFragment();
            return;
        }
        // The period is set before initGraph, so the callbacks of any earlier request will no
        // longer match and are ignored. An unmatched id leaves every label grey and reloads the
        // current period.
        resetPeriodLabels();
        switch (v.getId()) {
            case R.id.oneDay:
                oneDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                period = "24h";
                break;
            case R.id.oneWeek:
                oneWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                period = "1w";
                break;
            case R.id.oneMonth:
                period = "1m";
                oneMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.threeMonth:
                period = "3m";
                threeMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.sixMonth:
                period = "6m";
                sixMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.oneYear:
                period = "1y";
                oneYear.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.all:
                period = "all";
                all.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;
        }
        initGraph(coinId, period);
    }

    /**
     * The order matters. inject must fill viewModelFactory before the view model is built, bind
     * must attach lineChart before initUI, and item must be read before setActionBar and
     * showItemInfo use it. Without an item, the screen closes at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_details);
        AndroidInjection.inject(this);
        coinHistoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CoinHistoryViewModel.class);
        ButterKnife.bind(this);
        item = (Coin) getIntent().getSerializableExtra("item");
        if (item != null) {
            coinId = item.getCoinId();
            setActionBar();
            initUI();
            colors = getResources().getIntArray(R.array.colors);
            refreshUI();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, so it pops the settings panel or
        // leaves the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pausing always dismisses the settings panel and resets its flag, so it is not left open
        // when the screen comes back.
        closeFragment();
        super.onPause();
    }

    /**
     * Public entry point that re-reads the item into the info panel and then reloads the graph for
     * the stored period.
     */
    public void refreshUI() {
        showItemInfo();
        checkPeriod();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return injector;
    }

    /**
     * The offline_mode preference is passed on to the view model. Results may arrive off the UI
     * thread, so they are posted with runOnUiThread and dropped if this call's period no longer
     * equals the static one. A "1w" answer that arrives after the user tapped "1m" is discarded.
     */
    private void initGraph(String coinId, String period) {
        coinHistoryViewModel.getCoinHistoryFromServer(coinId, period, Global.getSharedPrefBoolean(this, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> list) {
                runOnUiThread(() -> {
                    if (period.equals(CoinDetailsActivity.period))
                        updateUI((List<GraphModel>) list);
                });
            }

            @Override
            public void onFailure() {
                // On failure, the database is read on the callback's own thread before posting. It
                // uses the current coinId and static period rather than this request's parameters.
                List<GraphModel> list = coinHistoryViewModel.getCoinHistoryFromDB(CoinDetailsActivity.this.coinId, CoinDetailsActivity.period);
                runOnUiThread(() -> {
                    if (period.equals(CoinDetailsActivity.period))
                        updateUI(list);
                });
            }
        });
    }

    @SuppressLint("ShowToast")
    private void openLink(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
