/*
 * Shows the caller's list either as is or wrapped in an AdmobNativeAdAdapter that mixes native ad
 * rows into it, depending on pro status and Firebase Remote Config flags. After the ten-argument
 * setAdapter, exactly one of the fields adapter and admobNativeAdAdapter is non-null, and every
 * notify, scroll and position helper checks both fields and forwards to whichever is set. In the
 * wrapped mode, positions from the caller's list are mapped through calculatorPos before they
 * reach the wrapper or the scroll call. The reloadApplovin flag is only stored here and exposed
 * through its getter and setter.
 */
package com.ads.control.admob.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.R;
import com.ads.control.utils.SharedPreferencesUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AdmobRecycleView extends RecyclerView {

    /**
     * Non-null only when ads are off; helpers then use positions unchanged.
     */
    private Adapter adapter = null;

    /**
     * Keeps the caller's adapter while the wrapper is the one attached to the view.
     */
    private Adapter adapterTemp = null;

    private boolean reloadApplovin = false;

    /**
     * Null when ads are off; non-null means positions need mapping through calculatorPos.
     */
    private AdmobNativeAdAdapter admobNativeAdAdapter = null;

    public AdmobRecycleView(Context context) {
        super(context);
    }

    public AdmobRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdmobRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter, String className, String idRvc, String idAds, int beginPos, int adItemInterval, int paddingDPLeftRight, int paddingDPTopBottom) {
        // Passes false for both checkLoading and reloadApplovin, so this overload also clears a
        // reloadApplovin set by an earlier call.
        setAdapter(adapter, className, idRvc, idAds, beginPos, adItemInterval, paddingDPLeftRight, paddingDPTopBottom, false, false);
    }

    public void setAdapter(Adapter adapter, String className, String idRvc, String idAds, int beginPos, int adItemInterval, int paddingDPLeftRight, int paddingDPTopBottom, boolean reloadApplovin) {
        this.reloadApplovin = reloadApplovin;
        // checkLoading is always false on this path; the callee assigns reloadApplovin again.
        setAdapter(adapter, className, idRvc, idAds, beginPos, adItemInterval, paddingDPLeftRight, paddingDPTopBottom, false, reloadApplovin);
    }

    /**
     * Stores idRvc first, then chooses between the plain and the ad-wrapped adapter, so repeated
     * calls can switch modes. className is cut to its simple name, for example
     * "com.app.MainActivity" gives "MainActivity", and the Remote Config key
     * "MainActivity_disable_native" is then checked.
     */
    public void setAdapter(Adapter adapter, String className, String idRvc, String idAds, int beginPos, int adItemInterval, int paddingDPLeftRight, int paddingDPTopBottom, boolean checkLoading, boolean reloadApplovin) {
        this.reloadApplovin = reloadApplovin;
        int indexLast = className.lastIndexOf(".");
        SharedPreferencesUtils.putIDRvc(idRvc);
        // keep only the simple class name for the remote config keys
        if (indexLast > 0) {
            // Only runs when indexLast > 0, so a name with no dot, or whose only dot is the first
            // character, is used whole.
            className = className.substring(indexLast + 1, className.length());
        }

        // Any one condition turns native ads off: a pro user, enable_ads false, the per-class
        // disable flag, or the global disable_ads_native flag.
        if (SharedPreferencesUtils.isPro() || FirebaseRemoteConfig.getInstance().getBoolean("enable_ads") == false || FirebaseRemoteConfig.getInstance().getBoolean(className + "_disable_native") || FirebaseRemoteConfig.getInstance().getBoolean("disable_ads_native")) {
            this.adapter = adapter;
            admobNativeAdAdapter = null;
            setAdapter(adapter);
        } else {
            // idAds goes to the builder's with call, while setIDAds receives the simple class
            // name.
            admobNativeAdAdapter = AdmobNativeAdAdapter
                    .Builder
                    .with(getContext(), adapter, idAds)
                    .adItemInterval(adItemInterval)
                    .beginPos(beginPos)
                    .paddingDPLeftRight(paddingDPLeftRight)
                    .paddingDPTopBottom(paddingDPTopBottom)
                    .setIDAds(className)
                    .checkLoading(checkLoading)
                    .build();

            this.adapterTemp = adapter;
            // Clearing adapter makes every helper below take the wrapper branch.
            this.adapter = null;

            setAdapter(admobNativeAdAdapter);
        }
    }

    /**
     * Does nothing when ads are off.
     */
    public void setBeginPosLoadAds(int beginPos){
        if (admobNativeAdAdapter != null){
            admobNativeAdAdapter.setBeginLoadingAds(beginPos);
        }
    }

    public void dataChange(int i) {
        if (adapter != null) {
            adapter.notifyItemChanged(i);
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.dataChange(i);
        }
    }

    public void dataChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.dataChange();
        }
    }

    /**
     * pos is a position in the caller's list; the wrapper receives the mapped position.
     */
    public void notifyItemRemovedOriginal(int pos) {
        if (adapter != null) {
            adapter.notifyItemRemoved(pos);
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.notifyItemRemoved(admobNativeAdAdapter.calculatorPos(pos));
        }
    }

    public void notifyItemInsertedOriginal(int pos) {
        if (adapter != null) {
            adapter.notifyItemInserted(pos);
            // Rebinds every row from pos to the end so the rows after the insertion refresh.
            notifyItemRangeChanged(pos);
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.notifyItemInserted(admobNativeAdAdapter.calculatorPos(pos));
            notifyItemRangeChanged(pos);
        }
    }

    public void notifyItemRangeChanged(int pos) {
        if (adapter != null) {
            // Uses the full item count as the range length, whatever the value of pos.
            adapter.notifyItemRangeChanged(pos, adapter.getItemCount());
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.notifyItemRangeChanged(pos, admobNativeAdAdapter.getItemCount());
        }
    }

    public void notifyItemRangeChanged(int pos, int count) {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(pos, count);
        }
        if (admobNativeAdAdapter != null) {
            // Unlike the single-argument version, pos is passed to the wrapper's Rev variant
            // without mapping.
            admobNativeAdAdapter.notifyItemRangeChangedRev(pos, count);
        }
    }

    /**
     * pos is not mapped here, unlike notifyItemRemovedOriginal; each branch then follows with a
     * full refresh.
     */
    public void notifyItemRemoved(int pos) {

        if (adapter != null) {
            adapter.notifyItemRemoved(pos);
            adapter.notifyDataSetChanged();
        }
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.notifyItemRemovedRev(pos);
            admobNativeAdAdapter.dataChange();
        }
    }

    /**
     * Refreshes two rows, such as an old and a new selection.
     */
    public void changeSelectItem(int pos1, int pos2) {
        if (adapter != null) {
            adapter.notifyItemChanged(pos1);
            adapter.notifyItemChanged(pos2);
        }

        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.dataChange(pos1);
            admobNativeAdAdapter.dataChange(pos2);
        }

    }

    public void smoothScrollToPos(int pos) {
        if (adapter != null) {
            smoothScrollToPosition(pos);
        }

        if (admobNativeAdAdapter != null) {
            smoothScrollToPosition(admobNativeAdAdapter.calculatorPos(pos));
        }
    }

    /**
     * Maps a caller-list position to an adapter position; it is the identity when unwrapped or
     * when neither adapter is set.
     */
    public int calculatorPos(int pos) {
        if (adapter != null) {
            return pos;
        }

        if (admobNativeAdAdapter != null) {
            return admobNativeAdAdapter.calculatorPos(pos);
        }
        return pos;
    }

    public void destroy() {
        if (admobNativeAdAdapter != null) {
            admobNativeAdAdapter.destroy();
        }
    }

    /**
     * Replaces the wrapper without attaching it to the view; if adapter is also non-null, the
     * helpers then notify both.
     */
    public void setAdmobNativeAdAdapter(AdmobNativeAdAdapter admobNativeAdAdapter) {
        this.admobNativeAdAdapter = admobNativeAdAdapter;
    }

    public AdmobNativeAdAdapter getAdmobNativeAdAdapter() {
        return admobNativeAdAdapter;
    }

    /**
     * Makes the ad container of each visible row that has one invisible, assuming a
     * LinearLayoutManager; a failed cast or a missing row view ends the pass through the catch.
     */
    public void hideAds() {
        try{
            RelativeLayout rltNativeRecycleViewItem ;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            if (admobNativeAdAdapter != null) {
                int min = linearLayoutManager.findFirstVisibleItemPosition();
                int max = linearLayoutManager.findLastVisibleItemPosition();
                if (min >= 0) {
                    if (min < max) {
                        while (min <= max) {
                            View item = linearLayoutManager.findViewByPosition(min);
                            if (item.findViewById(R.id.rltNativeRecycleViewItem) != null) {
                                rltNativeRecycleViewItem = item.findViewById(R.id.rltNativeRecycleViewItem);
                                // INVISIBLE keeps the row's space, so the list does not shift.
                                rltNativeRecycleViewItem.setVisibility(View.INVISIBLE);
                            }
                            min++;
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Mirror of hideAds that makes the visible ad containers visible again.
     */
    public void showAds() {
        try{
            RelativeLayout rltNativeRecycleViewItem ;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            if (admobNativeAdAdapter != null) {
                int min = linearLayoutManager.findFirstVisibleItemPosition();
                int max = linearLayoutManager.findLastVisibleItemPosition();
                if (min >= 0) {
                    if (min < max) {
                        while (min <= max) {
                            View item = linearLayoutManager.findViewByPosition(min);
                            if (item.findViewById(R.id.rltNativeRecycleViewItem) != null) {
                                rltNativeRecycleViewItem = (RelativeLayout) item.findViewById(R.id.rltNativeRecycleViewItem);
                                rltNativeRecycleViewItem.setVisibility(View.VISIBLE);
                            }
                            min++;
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    public boolean isReloadApplovin() {
        return reloadApplovin;
    }

    public void setReloadApplovin(boolean reloadApplovin) {
        this.reloadApplovin = reloadApplovin;
    }


}
