/*
 * Fetches the link list from a remote endpoint with Retrofit and the Gson converter, shows it in a
 * RecyclerView, and fetches again on a refresh button or a connectivity broadcast. onCreateView
 * starts the first request, registers a NetworkChangeReceiver with this fragment as its listener,
 * and wires the button. onDestroyView unregisters that receiver, so the two calls must stay
 * paired. refreshData repeats the request using the adapter and RecyclerView that onCreateView
 * created, and runs only when both exist. A successful response replaces the adapter's items and
 * applies the grid or list layout chosen by the onlineGrid string; a failed request only prints a
 * stack trace.
 */
package com.telrerix.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerix.app.ConnectivityListener;
import com.telrerix.app.NetworkChangeReceiver;
import com.telrerix.app.R;
import com.telrerix.app.online.ApiInterface;
import com.telrerix.app.online.LinkAdapter;
import com.telrerix.app.online.LinkItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnlineFragment extends Fragment implements ConnectivityListener {
    private RecyclerView recyclerView;
    private LinkAdapter linkAdapter;
    Activity activity;
    String grid;
    /**
     * Retrofit rejects a base URL that does not end in a slash; the relative path declared in
     * ApiInterface is resolved against this value.
     */
    String BASE_URL="https://content-host.example/projects/telrerix1/";
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 activity = getActivity();
 grid = activity.getString(R.string.onlineGrid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Created once per view and reused by every refresh, so refreshData updates this same
        // adapter rather than making a new one.
        linkAdapter = new LinkAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

        // A fresh Retrofit instance is built for each request, here and in refreshData; they share
        // only BASE_URL and the Gson converter that maps the body to a List of LinkItem.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<LinkItem>> linkItemsCall = apiInterface.getLinkItems();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so views may be touched inside them. The layout manager is
        // set only on success, so until a request succeeds the RecyclerView has none and shows
        // nothing.
        linkItemsCall.enqueue(new Callback<List<LinkItem>>() {
            @Override
            public void onResponse(Call<List<LinkItem>> call, Response<List<LinkItem>> response) {
                // Responses with an error status, or that come after the fragment has left its
                // activity, are dropped without any message, so the list stays as it was.
                if (response.isSuccessful() && isAdded()) {
                    List<LinkItem> linkItems = response.body();
                    linkAdapter.setLinkItems(linkItems, getContext());
                    recyclerView.setAdapter(linkAdapter);
 if (grid.matches("true")) {
    recyclerView.setLayoutManager(gridLayoutManager);
 } else {
    recyclerView.setLayoutManager(linearLayoutManager);
 }
                    // The isEmpty check keeps get(0) from throwing when the server returns an
                    // empty list.
                    Log.d("DATAT", "onResponse: "+linkItems.size());
                    if (!linkItems.isEmpty()) {
                        Log.d("DATAT", "onResponse: "+linkItems.get(0).getLink());
                        Log.d("DATAT", "onResponse: "+linkItems.get(0).getIcon());
                        Log.d("DATAT", "onResponse: "+linkItems.get(0).getSubtitle());
                        Log.d("DATAT", "onResponse: "+linkItems.get(0).getTitle());
                    }
                }
            }

            // Network and conversion errors end here with only a stack trace; the user sees no
            // message and the list keeps its previous contents.
            public void onFailure(Call<List<LinkItem>> call, Throwable t) {
                t.printStackTrace();
            }
        });
networkChangeReceiver =new NetworkChangeReceiver(this);
        IntentFilter intentFilter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each view build registers once; this pairs with the unregister call in onDestroyView.
        requireContext().registerReceiver(networkChangeReceiver,intentFilter);
if(!isInternetAvailable()){
    showNoInternetToast();
}

        View refButton = view.findViewById(R.id.refMenu);
        refButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });

        return view;
    }
/**
 * Called by the refresh button and by onConnectivityChanged when the network returns; the null
 * check catches a call made before onCreateView has set both fields, which then only shows a
 * Refresh error toast.
 */
public void refreshData(){

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

    if(recyclerView!=null && linkAdapter!=null){
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
    Call<List<LinkItem>> linkItemsCall = apiInterface.getLinkItems();
    linkItemsCall.enqueue(new Callback<List<LinkItem>>() {
        @Override
        public void onResponse(Call<List<LinkItem>> call, Response<List<LinkItem>> response) {
            if (response.isSuccessful() && isAdded()) {
                List<LinkItem> linkItems = response.body();
                linkAdapter.setLinkItems(linkItems, getContext());
                recyclerView.setAdapter(linkAdapter);
                if (grid.matches("true")) {
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                Log.d("DATAT", "onResponse: "+linkItems.size());
                if (!linkItems.isEmpty()) {
                    Log.d("DATAT", "onResponse: "+linkItems.get(0).getLink());
                    Log.d("DATAT", "onResponse: "+linkItems.get(0).getIcon());
                    Log.d("DATAT", "onResponse: "+linkItems.get(0).getSubtitle());
                    Log.d("DATAT", "onResponse: "+linkItems.get(0).getTitle());
                }
                // The refreshed toast appears only for a successful response while attached;
                // failures stay silent apart from the stack trace.
                Toast.makeText(getActivity(), "refreshed!", Toast.LENGTH_SHORT).show();
            }
        }

        public void onFailure(Call<List<LinkItem>> call, Throwable t) {
            t.printStackTrace();
        }
    });
    } else{
        Toast.makeText(activity, "Refresh error!", Toast.LENGTH_SHORT).show();
    }
}

    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields null and therefore false; an active network that is not
        // connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same context the receiver was registered on; onDestroyView runs before the
        // fragment detaches, so requireContext() still succeeds here.
        requireContext().unregisterReceiver(networkChangeReceiver);
    }


    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // A true value triggers a full refetch through refreshData; false only shows the
        // no-internet toast.
        if (isConnected) {
            refreshData();
        } else {
            showNoInternetToast();
        }
    }

    private void showNoInternetToast() {
        Toast.makeText(activity, "No Internet Available!", Toast.LENGTH_SHORT).show();
    }


}
