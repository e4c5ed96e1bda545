/*
 * Shows two lists of matches and opens a detail screen when an entry is tapped. A Retrofit call
 * repeats once a second while the fragment is resumed, and each response refills matches and the
 * RecyclerView. Each response also copies footer settings from the entries' embedded JSON into
 * SharedPreferences, where applyStarFooter later reads them. A Firebase value listener rebuilds
 * liveMatches and the list view on every database change. Both tap handlers build a HomeActivity
 * intent and may first show one of two ad kinds, switching between them through the shared
 * AdTimerState flags.
 */
package app.support.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.activities.HomeActivity;
import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.model.Jsondata;
import com.callaria.bcci.livescore.model.MainJsonData;
import com.callaria.bcci.livescore.model.Match;
import com.callaria.bcci.livescore.model.newclasss.MultimatchPojo;
import com.callaria.bcci.livescore.utility.AppConfig;
import com.callaria.bcci.livescore.utility.CricketGuru;
import com.callaria.bcci.livescore.utility.NonScrollListView;
import com.callaria.bcci.livescore.utility.RecyclerItemClickListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiMatchFragment extends MatchFragment {

    private View rootView;

    /**
     * Counts polling ticks since the fragment was created and is never reset, so the footer check
     * in MatchesCallback can only match while the count is exactly 3.
     */
    public int refreshCount = 0;
    private RecyclerView recyclerView;
    public MultiMatchAdapter matchesAdapter;
    NonScrollListView matchList;
    HashMap<String, String> teamFlags;
    /**
     * Backing list shared with matchesAdapter; MatchesCallback clears and refills it in place, so
     * the adapter always holds the same list object.
     */
    public ArrayList<MultimatchPojo> matches;
    /**
     * Replaced by a new list on every database change; MatchAdapter and the live-list click
     * handler both read it by position.
     */
    ArrayList<Match> liveMatches;
    DatabaseReference database;
    /**
     * Kept so onDestroy can detach the same listener from database.
     */
    ValueEventListener liveListener;
    /**
     * Non-null only while polling runs; stopAutoRefresh sets it back to null so the next
     * startAutoRefresh builds a fresh executor.
     */
    private ScheduledExecutorService refreshExecutor;
    private ScheduledFuture<?> refreshTask;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        RelativeLayout textAdLayout;
        FrameLayout nativeAdLayout;
        rootView = layoutInflater.inflate(R.layout.activity_multiple_match, viewGroup, false);
        textAdLayout = rootView.findViewById(R.id.adtext_native);
        nativeAdLayout = rootView.findViewById(R.id.fb_native);
        // The native ad is loaded into the two ad containers taken from this layout.
        AdManager2.getInstance().loadNativeAd(getActivity(), nativeAdLayout, textAdLayout);
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("test").setValue(true);
        // The worker thread only posts loadLiveMatches back to the UI thread, so the listener is
        // attached on the main thread after onCreateView has returned and rootView is set.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadLiveMatches();
                    }
                });
            }
        });
        thread.start();
        preferences = CricketGuru.getInstance().getPreferences();
        setupViews();
        // The indicator stays visible until the first HTTP 200 response hides it in
        // MatchesCallback.
        showRefreshing(swipeRefresh);
        startAutoRefresh();
        afterViewsCreated();
        return rootView;
    }

    /**
     * Builds the recycler list and pull-to-refresh; matches is created here once and afterwards
     * only cleared and refilled.
     */
    private void setupViews() {

        matches = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        matchesAdapter = new MultiMatchAdapter(getActivity(), matches, adapterMode);
        recyclerView.setAdapter(matchesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                final Intent i = new Intent(getActivity(), HomeActivity.class);
                MultimatchPojo match = matches.get(pos);
                i.putExtra("MatchId", "" + matches.get(pos).getMatchid());
                MainJsonData data;
                if (match.getJsondata().length() > 0
                        && (data = new Gson().fromJson(match.getJsondata(), MainJsonData.class)) != null) {
                    Jsondata jsondata = data.getJsondata();
                    // Cases are tried in order: a title containing Match keeps the text before it,
                    // trailing space included, so "A vs B Match 5" gives "A vs B "; a title
                    // without | is used whole; if the part before | holds C.RR, the C.RR rule
                    // below applies; otherwise the part before | is used.
                    if (jsondata.getTitle().contains("Match")) {
                        i.putExtra("Match", jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("Match")));
                    } else if (!jsondata.getTitle().contains("|")) {
                        i.putExtra("Match", jsondata.getTitle());
                    } else if (jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|")).contains("C.RR")) {
                        String title = jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|"));
                        // split takes a regular expression, so the dot matches any character.
                        // Example: "A 120/3 C.RR 6.5 | x" gives the part "A 120/3 C.RR 6.5 ", the
                        // first piece "A 120/3 ", and "A 120/3" once the last character is
                        // dropped.
                        String[] titleParts = title.split("C.RR");
                        i.putExtra("Match", titleParts[0].substring(0, titleParts[0].length() - 1) + "");
                    } else {
                        i.putExtra("Match", jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|")) + "");
                    }
                    i.putExtra("MatchType", "Live");
                } else {
                    i.putExtra("MatchType", "Result");
                    i.putExtra("Match", matches.get(pos).getTitle());
                }
                i.putExtra("MatchT", "" + matches.get(pos).getMatchtype());
                // Recycler taps clear the live flag, while taps on the live list set it.
                AppConfig.isLiveMatch = false;
                // An ad is considered only while the timer runs and an AdManager2 ad is loaded.
                // showAdEnabled then picks the ad kind, and each close callback flips the flag so
                // the other kind is used next time. The callback also restarts the countdown, and
                // only then opens the screen.
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(getActivity())) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(getActivity(), new AdManager2.AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                                startActivity(i);
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                                startActivity(i);
                            }

                        });
                    }
                } else {
                    // With no ad to show, the screen opens at once.
                    startActivity(i);
                }

            }
        }));

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right away; refreshMatches then sends the same request the
                // polling task sends.
                swipeRefresh.setRefreshing(false);
                refreshMatches();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    /**
     * The listener sits on the database root, so a change anywhere under it rebuilds the whole
     * live list.
     */
    private void loadLiveMatches() {
        database = FirebaseDatabase.getInstance().getReference();
        matchList = rootView.findViewById(R.id.lvMatches);

        liveListener = database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The root's liveLink value is handed to MultiHomeActivity through its static
                // field.
                MultiHomeActivity.lastTitle = dataSnapshot.child("liveLink").getValue(String.class);
                liveMatches = new ArrayList<>();
                teamFlags = new HashMap<>();
                // Each child of Matchs becomes one Match, in child order.
                for (DataSnapshot snapshot : dataSnapshot.child("Matchs").getChildren()) {
                    liveMatches.add(snapshot.getValue(Match.class));
                }
                // Flag URLs are collected only for each match's first team. Every Teams key is
                // compared with team1, and a team seen in several matches just overwrites its own
                // entry.
                for (int j = 0; j < liveMatches.size(); j++) {
                    for (DataSnapshot s : dataSnapshot.child("Teams").getChildren()) {
                        if (s.getKey().equals(liveMatches.get(j).getTeam1())) {
                            teamFlags.put(s.getKey(), s.child("flagUrl").getValue(String.class));
                        }
                    }
                }
                // A new adapter is set on each change, capturing the liveMatches list built just
                // above.
                matchList.setAdapter(new MatchAdapter());
                matchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A match opens only when now is strictly after its start.
                        Calendar now = Calendar.getInstance();
                        Calendar startTime = Calendar.getInstance();

                        // totalOvers is set before the start-time check, so it changes even when
                        // the toast is shown instead.
                        AppConfig.totalOvers = liveMatches.get(i).getTotalOvers();
                        startTime.setTimeInMillis(liveMatches.get(i).getStarttime());
                        // only open matches whose start time has passed
                        if (now.after(startTime)) {
                            // Live-list taps send only MatchType, with no MatchId or Match extras,
                            // unlike the recycler taps.
                            AppConfig.isLiveMatch = true;
                            final Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("MatchType", "Live");

                            if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(getActivity())) {
                                if (AdTimerState.showAdEnabled) {
                                    AdManager2.getInstance().showAd(getActivity(), new AdManager2.AdCloseListener() {
                                        @Override
                                        public void onClosed() {
                                            AdTimerState.showAdEnabled = false;
                                            AdTimerState.countDownTimer.start();
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    AdManager.getInstance().showInterstitial(getActivity(), new AdManager.AdCallback() {
                                        @Override
                                        public void onFinished() {
                                            AdTimerState.showAdEnabled = true;
                                            AdTimerState.countDownTimer.start();
                                            startActivity(intent);
                                        }

                                    });
                                }

                            } else {
                                startActivity(intent);
                            }
                        } else {

                            Toast.makeText(getContext(), "Match is not Yet Started!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    /**
     * The null check keeps onResume() from starting a second scheduler. With delay 0 and period 1 second,
     * one request goes out per second while the network is available.
     */
    private void startAutoRefresh() {
        try {
            if (refreshExecutor == null) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                refreshTask = refreshExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor thread. Ticks at 0, 1 and 2 seconds bring the count
                        // to 3, so only responses that arrive while it is 3 apply the footer.
                        refreshCount = refreshCount + 1;
                        refreshMatches();
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * cancel(true) may interrupt a tick in progress, and shutdownNow stops the executor. Clearing
     * the field lets onResume start a new one.
     */
    private void stopAutoRefresh() {
        if (refreshExecutor != null) {
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    /**
     * Without network the request is skipped silently; any reply is handled by MatchesCallback.
     */
    public void refreshMatches() {
        try {
            if (isNetworkAvailable()) {
                getApiService(baseUrl).getMultiMatches().enqueue(new MatchesCallback());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns each list response into the shown matches and saves footer settings as a side effect.
     */
    public class MatchesCallback implements Callback<ArrayList<MultimatchPojo>> {
        MatchesCallback() {
        }

        @Override
        public void onResponse(Call<ArrayList<MultimatchPojo>> call, Response<ArrayList<MultimatchPojo>> apiResponse) {
            try {
                // Only HTTP 200 replaces the list; any other code leaves the current entries and
                // the refresh indicator unchanged.
                if (apiResponse.code() == 200) {
                    // The list is emptied and refilled in place, keeping the order of the response
                    // body.
                    matches.clear();
                    for (int i = 0; i < apiResponse.body().size(); i++) {
                        // Entries with an empty jsondata string are added without parsing.
                        if (apiResponse.body().get(i).getJsondata().length()>0){
                            MainJsonData data = new Gson().fromJson(apiResponse.body().get(i).getJsondata(), MainJsonData.class);
                            if (data != null) {
                                Jsondata jsondata = data.getJsondata();
                                // Each non-empty footer field goes through saveSetting, so within
                                // one response a later entry's value overwrites an earlier one's.
                                if (!TextUtils.isEmpty(jsondata.getCricketgurufooter())) {
                                        saveSetting("starMainfooter", jsondata.getCricketgurufooter());
                                }
                                if (!TextUtils.isEmpty(jsondata.getCricketgurufooterurl())) {
                                    saveSetting("starMainfooterurl", jsondata.getCricketgurufooterurl());
                                    // The footer is applied only if this entry has a footer URL
                                    // and the response arrives while refreshCount is 3.
                                    if (refreshCount == 3)
                                        applyStarFooter();
                                }
                                if (!TextUtils.isEmpty(jsondata.getCricketgurufooterredirect())) {
                                    saveSetting("starMainfooterredirect", jsondata.getCricketgurufooterredirect());

                                }
                            }
                        }

                        // Every entry is added, whether or not its JSON held footer data.
                        matches.add(apiResponse.body().get(i));
                    }
                    matchesAdapter.notifyDataSetChanged();
                    hideRefreshing(swipeRefresh);
                }
            } catch (Exception ex) {
                // A bad entry stops the loop; the adapter is told what the list now holds.
                matchesAdapter.notifyDataSetChanged();
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<MultimatchPojo>> call, Throwable t) {
            // Failures are only logged, and the list stays as it was.
            Log.e("onFailure ", "" + t.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Polling stops while the fragment is paused and resumes through onResume.
        stopAutoRefresh();
        super.onPause();
    }

    @Override
    public void onResume() {
        startAutoRefresh();
        super.onResume();
    }

    /**
     * Auto refresh and the database listener stop after super has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAutoRefresh();
        // database and liveListener are both assigned in loadLiveMatches, so a null database means
        // no listener was attached.
        if (database != null)
            database.removeEventListener(liveListener);
    }

    /**
     * Reads starMainfooter. "1" makes footerAd open the saved redirect link on click, any other
     * non-empty value hides footerAd, and an empty or missing value changes nothing. The redirect
     * is read at click time, so later saves take effect without calling this again.
     */
    public void applyStarFooter() {
        try {
            if (preferences != null && !TextUtils.isEmpty(preferences.getString("starMainfooter", ""))) {
                if (preferences.getString("starMainfooter", "").equals("1")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                MultiHomeActivity.footerAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(preferences.getString("starMainfooterredirect", ""))) {
                                            if (getActivity() != null) {
                                                openLink(preferences.getString("starMainfooterredirect", ""));
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MultiHomeActivity.footerAd.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only when the stored value differs: storing "1" over "1" does nothing, while over ""
     * or "0" it is written. apply() persists in the background. Without preferences the value is
     * dropped.
     */
    public void saveSetting(String key, String value) {
        if (preferences == null) {
            return;
        }
        if (TextUtils.isEmpty(preferences.getString(key, "")) || !preferences.getString(key, "").equals(value)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
            return;
        }
    }

    /**
     * Caches a row's views so getView looks them up only once per inflated row.
     */
    public static class ViewHolder {
        public TextView teamLeftName;
        public TextView teamRightName;
        public ImageView leftTeamLogo;
        public ImageView rightTeamLogo;
        public TextView scoreA;
        public TextView oversA;
        public TextView rateA;
        public TextView scoreB;
        public TextView oversB;
        public TextView rateB;
        public TextView timeText;
        public TextView titleText;

    }

    /**
     * Shows the liveMatches list that existed when the adapter was built; each database change
     * sets a new adapter instead of notifying this one.
     */
    private class MatchAdapter extends BaseAdapter {


        private ArrayList<Match> items;

        public MatchAdapter() {
            items = liveMatches;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is just the position.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;

            if (convertView == null) {

                // inflate the layout
                holder = new ViewHolder();
                // Inflated with no parent, so the layout root's layout_ attributes are ignored;
                // the holder is then stored as the view's tag for reuse.
                convertView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.testing_new, null);
                holder.timeText = convertView.findViewById(R.id.txtTime);
                TextView resultText = convertView.findViewById(R.id.txtResult);
                RelativeLayout rateLL = convertView.findViewById(R.id.rateLL);
                TextView liveTxt = convertView.findViewById(R.id.liveTxt);
                holder.titleText = convertView.findViewById(R.id.txtTitle);
                holder.scoreA = convertView.findViewById(R.id.scorea);
                holder.scoreB = convertView.findViewById(R.id.scoreb);
                holder.rateA = convertView.findViewById(R.id.rate);
                holder.rateB = convertView.findViewById(R.id.rate2);
                holder.oversA = convertView.findViewById(R.id.overs);
                holder.oversB = convertView.findViewById(R.id.oversb);
                holder.teamLeftName = convertView.findViewById(R.id.txtLeftSideTeam);
                holder.teamRightName = convertView.findViewById(R.id.txtRightSideTeam);
                holder.leftTeamLogo = convertView.findViewById(R.id.leftSideTeamImg);
                holder.rightTeamLogo = convertView.findViewById(R.id.rightSideTeamImg);


                // store the holder with the view.
                convertView.setTag(holder);
            } else {
                // we've just avoided calling findViewById() on resource
                // everytime
                // just use the viewHolder
                holder = (ViewHolder) convertView.getTag();
            }
            Match match = items.get(i);
            holder.titleText.setText(match.getStadium());
            holder.teamLeftName.setText(match.getTeam1());
            holder.teamRightName.setText(match.getTeam2());

            if (match.getTeam1Url() != null) {
                Picasso.get().load(match.getTeam1Url()).into(holder.leftTeamLogo);
            }
            if (match.getTeam2Url() != null) {
                Picasso.get().load(match.getTeam2Url()).into(holder.rightTeamLogo);
            }

            // The start time is shown as day, short month and year, then a line break from the
            // quoted newline, then 12-hour time with AM or PM.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(match.getStarttime());
            SimpleDateFormat destinationFormat = new SimpleDateFormat("dd MMM, yyyy '\n' hh:mm a");
            String date = destinationFormat.format(calendar.getTime());
            holder.timeText.setText(date + "");
            // Both rates are set only when mr1 is present; mr2 is not checked on its own.
            if (match.getMr1() != null) {
                holder.rateA.setText(match.getMr1());
                holder.rateB.setText(match.getMr2());

            }
            // Score and overs views are hidden in every row of this list.
            holder.scoreA.setVisibility(View.INVISIBLE);
            holder.scoreB.setVisibility(View.INVISIBLE);

            holder.oversA.setVisibility(View.INVISIBLE);
            holder.oversB.setVisibility(View.INVISIBLE);
            return convertView;
        }
    }

}
