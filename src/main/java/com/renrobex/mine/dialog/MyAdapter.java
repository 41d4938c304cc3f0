/*
 * A RecyclerView adapter that inflates item_condition for each row and writes the item at each
 * position into that row's tv TextView. PopupSlide gives it the list passed to setItems.
 */
package com.renrobex.mine.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.mine.R;

import java.util.List;

public class MyAdapter<T> extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public List<T> items;

    public MyAdapter(List<T> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
        // Every item must be a String, because the cast throws ClassCastException for any other
        // type.
        holder.text.setText(((String)items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv);
        }

    }
}
