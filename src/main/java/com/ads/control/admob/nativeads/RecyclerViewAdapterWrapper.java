/*
 * Adapter that passes item count, view types, holder creation and binding straight to the adapter
 * given at construction, and watches that adapter through an observer. Subclasses add their own
 * rows by overriding these methods, and dataChange lets callers refresh every row or a single one.
 */
package com.ads.control.admob.nativeads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that hands everything to the adapter it wraps; subclasses insert their own rows.
 * Any change the wrapped adapter announces refreshes the whole wrapper, since positions shift.
 */
public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final RecyclerView.Adapter wrapped;

    public RecyclerViewAdapterWrapper(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Change ranges are not mapped to wrapper positions: every notice, for example a one-item
        // insert at position 3, becomes a full notifyDataSetChanged, which stays correct even when
        // inserted rows shift positions.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void dataChange() {
        notifyDataSetChanged();
    }

    /**
     * The position is a wrapper position and goes to notifyItemChanged unchanged; no mapping to
     * the wrapped adapter happens.
     */
    public void dataChange(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    /**
     * The suppression covers the raw-typed wrapped adapter; holders come from
     * wrapped.onCreateViewHolder, so their type matches what its bind expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }
}
