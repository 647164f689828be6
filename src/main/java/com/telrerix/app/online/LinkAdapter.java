/*
 * Binds LinkItem rows into item_link views and builds the intent for a tap. setLinkItems must run
 * before any row is bound, because binding and taps both use the context it stores. The activity
 * for in-app items comes from browserActivity, which subclasses override.
 */
package com.telrerix.app.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrerix.app.BrowserActivity;
import com.telrerix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows link items as rows of icon, title and subtitle. A tap opens an "inside" item in the app's
 * browser with the extras "url" and "title", and any other item in the phone's browser.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    /**
     * Starts empty, so the list reports zero rows until setLinkItems is called.
     */
    private List<LinkItem> linkItems = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setLinkItems(List<LinkItem> linkItems, Context context) {
        this.linkItems = linkItems;
        this.context = context;
        notifyDataSetChanged();
    }

    /** The activity that opens the "inside" items. */
    protected Class<? extends Activity> browserActivity() {
        return BrowserActivity.class;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinkItem item = linkItems.get(position);
        // Glide loads the icon asynchronously, with the request tied to the stored context.
        Glide.with(context).load(item.getIcon()).into(holder.iconImageView);
        holder.titleTextView.setText(item.getTitle());
        holder.subtitleTextView.setText(item.getSubtitle());
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // Comparing from the literal means a null type falls to the else branch instead of
            // throwing.
            if ("inside".equals(item.getType())) {
                intent = new Intent(context, browserActivity());
                intent.putExtra("url", item.getLink());
                intent.putExtra("title", item.getTitle());
            } else {
                // With no component set, the system chooses the handler for the link's scheme,
                // such as a web browser for https.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
            }
            // Starts from the context stored by setLinkItems, not from the tapped view.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return linkItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconImageView;
        final TextView titleTextView;
        final TextView subtitleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            subtitleTextView = itemView.findViewById(R.id.subtitleTextView);
        }
    }
}
