package com.telrerix.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerix.app.R;
import com.telrerix.app.online.LinkAdapterOffline;
import com.telrerix.app.online.LinkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its state in package-private fields that only onCreate and onCreateView write in this
 * class. These fields belong to the fragment instance, which can outlive several views built for
 * it, so anything set in onCreate is shared by every later onCreateView call.
 */
public class OfflineFragment extends Fragment {
    /**
     * Reassigned on every onCreateView from the freshly inflated layout, so after a view rebuild
     * it points at the new RecyclerView; it stays null until the first view is built.
     */
    RecyclerView recyclerView;
    /**
     * Captured once in onCreate and then used as the Context for both layout managers and for
     * every getAssetUri call, so it must be set before onCreateView runs, which the fragment
     * lifecycle ensures by calling onCreate first.
     */
    Activity activity;
    /**
     * Text of the offlineGrid string resource; only the exact, case-sensitive value true selects
     * the grid in onCreateView, so True, TRUE or true followed by a space all give the
     * single-column list.
     */
    String grid;
    /**
     * Created once per fragment instance, not per view, so the same list object is still holding
     * the previous 29 entries when the view is rebuilt; onCreateView clears it first, otherwise a
     * second build would leave 58 entries.
     */
    List<LinkItem> linkItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs the base Fragment setup before anything here reads the host, keeping the usual
        // lifecycle order intact.
        super.onCreate(savedInstanceState);
        // onCreate runs only once the fragment is attached, so getActivity() returns the host
        // here; if it did not, the getString call on the next line would throw a
        // NullPointerException.
        activity = getActivity();
        // Read here rather than in onCreateView, so the grid or list choice is fixed for the life
        // of this instance and every view rebuilt from it uses the same layout.
        grid = activity.getString(R.string.offlineGrid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would attach it twice and fail when it is added again.
        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        // Both managers are built on every call but only one is attached below; the unused one is
        // dropped when the method returns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // A span count of 2 with the default vertical orientation gives two columns, so the 29
        // entries fill 15 rows and the last row holds a single item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

        // Must be found before the layout manager and adapter are set, since both steps below act
        // on this reference.
        recyclerView = view.findViewById(R.id.recyclerView);


// String.matches tests the whole string against a regular expression, so with this pattern it acts
// as an exact comparison: true picks the grid, while TRUE or truex fall through to the list.
if (grid.matches("true")) {
    recyclerView.setLayoutManager(gridLayoutManager);
} else {
    // The list branch is the default for any resource value other than exactly true.
    recyclerView.setLayoutManager(linearLayoutManager);
}


// asset urls of the images used as icons
        String currentIconUrl = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl1 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl2 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl3 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl4 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl5 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl6 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl7 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl8 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl9 = getAssetUri(activity, "odisha.png").toString();
        String currentIconUrl10 = getAssetUri(activity, "odisha.png").toString();

        // Indices 11 to 21 share india.png, eleven icons that line up one to one with the eleven
        // India pages from currentLinkUrl11 to currentLinkUrl21.
        String currentIconUrl11 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl12 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl13 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl14 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl15 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl16 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl17 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl18 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl19 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl20 = getAssetUri(activity, "india.png").toString();
        String currentIconUrl21 = getAssetUri(activity, "india.png").toString();

        // Indices 22 to 28 are seven world.png icons that pair with the seven worldgk pages,
        // giving 29 icon URLs and 29 page URLs in total.
        String currentIconUrl22 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl23 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl24 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl25 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl26 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl27 = getAssetUri(activity, "world.png").toString();
        String currentIconUrl28 = getAssetUri(activity, "world.png").toString();

// asset urls of the html pages opened by the items
        String currentLinkUrl = getAssetUri(activity, "odianames.html").toString();
        // The page names follow no single pattern across groups, so each is written out;
        // getAssetUri only joins strings and never checks that the named asset exists, so a
        // misspelt name still yields a well-formed URI here.
        String currentLinkUrl1 = getAssetUri(activity, "odiaperson1.html").toString();
        String currentLinkUrl2 = getAssetUri(activity, "odiaperson2.html").toString();
        // The telrerix1 to telrerix8 pages sit at indices 3 to 10, and they pair with the items
        // whose English text runs from Odisha GK-1 to Odisha GK-8.
        String currentLinkUrl3 = getAssetUri(activity, "telrerix1.html").toString();
        String currentLinkUrl4 = getAssetUri(activity, "telrerix2.html").toString();
        String currentLinkUrl5 = getAssetUri(activity, "telrerix3.html").toString();
        String currentLinkUrl6 = getAssetUri(activity, "telrerix4.html").toString();
        String currentLinkUrl7 = getAssetUri(activity, "telrerix5.html").toString();
        String currentLinkUrl8 = getAssetUri(activity, "telrerix6.html").toString();
        String currentLinkUrl9 = getAssetUri(activity, "telrerix7.html").toString();
        String currentLinkUrl10 = getAssetUri(activity, "telrerix8.html").toString();

        // The India group starts at index 11 with indiasymbols, followed by indiafirst1 and
        // indiafirst2, then indiagk1 to indiagk8 at indices 14 to 21.
        String currentLinkUrl11 = getAssetUri(activity, "indiasymbols.html").toString();
        String currentLinkUrl12 = getAssetUri(activity, "indiafirst1.html").toString();
        String currentLinkUrl13 = getAssetUri(activity, "indiafirst2.html").toString();
        String currentLinkUrl14 = getAssetUri(activity, "indiagk1.html").toString();
        String currentLinkUrl15 = getAssetUri(activity, "indiagk2.html").toString();
        String currentLinkUrl16 = getAssetUri(activity, "indiagk3.html").toString();
        String currentLinkUrl17 = getAssetUri(activity, "indiagk4.html").toString();
        String currentLinkUrl18 = getAssetUri(activity, "indiagk5.html").toString();
        String currentLinkUrl19 = getAssetUri(activity, "indiagk6.html").toString();
        String currentLinkUrl20 = getAssetUri(activity, "indiagk7.html").toString();
        String currentLinkUrl21 = getAssetUri(activity, "indiagk8.html").toString();

        // The World group uses indices 22 to 28, holding worldgk1 to worldgk7 in order.
        String currentLinkUrl22 = getAssetUri(activity, "worldgk1.html").toString();
        String currentLinkUrl23 = getAssetUri(activity, "worldgk2.html").toString();
        String currentLinkUrl24 = getAssetUri(activity, "worldgk3.html").toString();
        String currentLinkUrl25 = getAssetUri(activity, "worldgk4.html").toString();
        String currentLinkUrl26 = getAssetUri(activity, "worldgk5.html").toString();
        String currentLinkUrl27 = getAssetUri(activity, "worldgk6.html").toString();
        String currentLinkUrl28 = getAssetUri(activity, "worldgk7.html").toString();

        // offline link items
        LinkItem linkItem = new LinkItem(currentIconUrl, "\u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e\u0b30 \u0b15\u0b47\u0b24\u0b47\u0b15 \u0b38\u0b4d\u0b25\u0b3e\u0b28\u0b30 \u0b2d\u0b3f\u0b28\u0b4d\u0b28 \u0b28\u0b3e\u0b2e-1",
                "Places in Odisha-1", currentLinkUrl, "inside");

        // Each LinkItem receives, in order, an icon URL, a Unicode-escaped text, a plain English
        // text, a page URL and the literal inside; every item built in this method passes inside,
        // so that last argument never varies here.
        LinkItem linkItem1 = new LinkItem(currentIconUrl1, "\u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e\u0b30 \u0b09\u0b2a\u0b3e\u0b27\u0b3f \u0b2a\u0b4d\u0b30\u0b3e\u0b2a\u0b4d\u0b24 \u0b2c\u0b4d\u0b5f\u0b15\u0b4d\u0b24\u0b3f-1",
                "Famous Person Odisha-1", currentLinkUrl1, "inside");

        LinkItem linkItem2 = new LinkItem(currentIconUrl2, "\u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e\u0b30 \u0b09\u0b2a\u0b3e\u0b27\u0b3f \u0b2a\u0b4d\u0b30\u0b3e\u0b2a\u0b4d\u0b24 \u0b2c\u0b4d\u0b5f\u0b15\u0b4d\u0b24\u0b3f-2",
                "Famous Person Odisha-2", currentLinkUrl2, "inside");

                // Here the item number still equals the URL index it uses: linkItem3 takes
                // currentIconUrl3 and currentLinkUrl3, the telrerix1 page.
                LinkItem linkItem3 = new LinkItem(currentIconUrl3, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-1",
                        "Odisha GK-1", currentLinkUrl3, "inside");

                        LinkItem linkItem4 = new LinkItem(currentIconUrl4, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-2",
                                "Odisha GK-2", currentLinkUrl4, "inside");
        // linkItem5 to linkItem7 continue the one-to-one pairing, taking URL indices 5 to 7 for
        // Odisha GK-3 to Odisha GK-5.
        LinkItem linkItem5 = new LinkItem(currentIconUrl5, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-3",
                                        "Odisha GK-3", currentLinkUrl5, "inside");
        LinkItem linkItem6 = new LinkItem(currentIconUrl6, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-4",
                                                "Odisha GK-4", currentLinkUrl6, "inside");
                LinkItem linkItem7 = new LinkItem(currentIconUrl7, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-5",
                                                        "Odisha GK-5", currentLinkUrl7, "inside");
        LinkItem linkItem8 = linkItem7;
        LinkItem linkItem9 = linkItem7;

                                                                    // linkItem10 takes currentIconUrl8 and
                                                                    // currentLinkUrl8, so from here on each item number
                                                                    // is two higher than its URL index: linkItem12 uses
                                                                    // index 10 and linkItem30 ends on index 28.
                                                                    LinkItem linkItem10 = new LinkItem(currentIconUrl8, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-6",
                                                                                                                                           "Odisha GK-6", currentLinkUrl8, "inside");
                                            LinkItem linkItem11 = new LinkItem(currentIconUrl9, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-7",
                                                                                                                                           "Odisha GK-7", currentLinkUrl9, "inside");
                                                    LinkItem linkItem12 = new LinkItem(currentIconUrl10, "\u0b06\u0b2e \u0b13\u0b21\u0b3c\u0b3f\u0b36\u0b3e-\u0b1c\u0b3f.\u0b15\u0b47.-8",
                                                                                                                                                                                   "Odisha GK-8", currentLinkUrl10, "inside");

                                                        // Starts the India group; this item's English text
                                                        // and the next two begin with a space, unlike every
                                                        // other item, and the literal is passed to LinkItem
                                                        // exactly as written.
                                                        LinkItem linkItem13 = new LinkItem(currentIconUrl11, "\u0b2d\u0b3e\u0b30\u0b24\u0b30 \u0b2a\u0b4d\u0b30\u0b24\u0b40\u0b15 \u265a",
                                                                                                                                                                                                        " Indian Symbols", currentLinkUrl11, "inside");

                                                                // linkItem14 and linkItem15 open the indiafirst1 and
                                                                // indiafirst2 pages, at URL indices 12 and 13.
                                                                LinkItem linkItem14 = new LinkItem(currentIconUrl12, "\u0b2d\u0b3e\u0b30\u0b24\u0b30 \u0b2a\u0b4d\u0b30\u0b25\u0b2e-1",
                                                                                                                                                                                                                                                                        " First in India-1", currentLinkUrl12, "inside");

                                                                        LinkItem linkItem15 = new LinkItem(currentIconUrl13, "\u0b2d\u0b3e\u0b30\u0b24\u0b30 \u0b2a\u0b4d\u0b30\u0b25\u0b2e-2",
                                                                                                                                                                                                                                                                                                                                               " First in India-2", currentLinkUrl13, "inside");

                                                                                // linkItem16 to linkItem23 are the eight India GK
                                                                                // entries, taking URL indices 14 to 21 in order.
                                                                                LinkItem linkItem16 = new LinkItem(currentIconUrl14, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-1",
                                                                                                                                                                                                                                                                                                                                                        "India GK-1", currentLinkUrl14, "inside");

                                                                                        LinkItem linkItem17 = new LinkItem(currentIconUrl15, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-2",
                                                                                                                                                                                                                                                                                                                                                                                                                "India GK-2", currentLinkUrl15, "inside");

                                                                                                LinkItem linkItem18 = new LinkItem(currentIconUrl16, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-3",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "India GK-3", currentLinkUrl16, "inside");


                                                                                                                LinkItem linkItem19 = new LinkItem(currentIconUrl17, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-4",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "India GK-4", currentLinkUrl17, "inside");


                                                                                                                        LinkItem linkItem20 = new LinkItem(currentIconUrl18, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-5",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "India GK-5", currentLinkUrl18, "inside");

                                                                                                                                LinkItem linkItem21 = new LinkItem(currentIconUrl19, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-6",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "India GK-6", currentLinkUrl19, "inside");

                                                                                                                                        LinkItem linkItem22 = new LinkItem(currentIconUrl20, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-7",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "India GK-7", currentLinkUrl20, "inside");

                                                                                                                                                LinkItem linkItem23 = new LinkItem(currentIconUrl21, "\u0b2d\u0b3e\u0b30\u0b24 \u0b1c\u0b3f.\u0b15\u0b47.-8",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        "India GK-8", currentLinkUrl21, "inside");

                                                                                                                                                        // Starts the World group; the escaped text in all
                                                                                                                                                        // seven World items has two consecutive spaces
                                                                                                                                                        // before the GK part, kept as written.
                                                                                                                                                        LinkItem linkItem24 = new LinkItem(currentIconUrl22, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-1",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-1", currentLinkUrl22, "inside");

                                                                                                                                                                LinkItem linkItem25 = new LinkItem(currentIconUrl23, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-2",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-2", currentLinkUrl23, "inside");

                                                                                                                                                                        LinkItem linkItem26 = new LinkItem(currentIconUrl24, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-3",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-3", currentLinkUrl24, "inside");

                                                                                                                                                                                LinkItem linkItem27 = new LinkItem(currentIconUrl25, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-4",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-4", currentLinkUrl25, "inside");

                                                                                                                                                                                        // linkItem28 takes index 26, the worldgk5 page,
                                                                                                                                                                                        // keeping the offset of two between item number and
                                                                                                                                                                                        // URL index.
                                                                                                                                                                                        LinkItem linkItem28 = new LinkItem(currentIconUrl26, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-5",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-5", currentLinkUrl26, "inside");

                                                                                                                                                                                                LinkItem linkItem29 = new LinkItem(currentIconUrl27, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-6",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-6", currentLinkUrl27, "inside");

                                                                                                                                                                                                        LinkItem linkItem30 = new LinkItem(currentIconUrl28, "\u0b2c\u0b3f\u0b36\u0b4d\u0b71  \u0b1c\u0b3f.\u0b15\u0b47.-7",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "World GK-7", currentLinkUrl28, "inside");


        linkItems.clear();//clear before adding

     //add the items in display order
        linkItems.add(linkItem);
        // List position is screen position: entries 0 to 10 are the Odisha group, 11 to 21 India
        // and 22 to 28 World, so reordering the display means reordering these add calls.
        linkItems.add(linkItem1);
        linkItems.add(linkItem2);
        linkItems.add(linkItem3);
        linkItems.add(linkItem4);
        linkItems.add(linkItem5);
        linkItems.add(linkItem6);
        linkItems.add(linkItem7);
        // Position 8 holds linkItem10; linkItem12 at position 10 is the last Odisha entry.
        linkItems.add(linkItem10);
        linkItems.add(linkItem11);
        linkItems.add(linkItem12);
        // Position 11, the first India entry, which opens indiasymbols.html.
        linkItems.add(linkItem13);
        linkItems.add(linkItem14);
        linkItems.add(linkItem15);
        linkItems.add(linkItem16);
        linkItems.add(linkItem17);
        linkItems.add(linkItem18);
        linkItems.add(linkItem19);
        linkItems.add(linkItem20);
        linkItems.add(linkItem21);
        linkItems.add(linkItem22);
        linkItems.add(linkItem23);
        // Position 22 begins the World group; linkItem30 at position 28 is the last, for 29
        // entries in all.
        linkItems.add(linkItem24);
        linkItems.add(linkItem25);
        linkItems.add(linkItem26);
        linkItems.add(linkItem27);
        linkItems.add(linkItem28);
        linkItems.add(linkItem29);
        linkItems.add(linkItem30);

        // A new adapter is made on every view build, so it never carries items from an earlier
        // view.
        LinkAdapterOffline linkAdapter = new LinkAdapterOffline();
        // getContext() is available here because onCreateView runs only while the fragment is
        // attached.
        linkAdapter.setLinkItems(linkItems, getContext());
        // Attached last, after the list has all 29 entries and the layout manager has been chosen.
        recyclerView.setAdapter(linkAdapter);
        return view;
    }

    // Helper method to get the Uri of an asset file
    public Uri getAssetUri(Context context, String fileName) {
        return Uri.parse("file:///android_asset/" + fileName);
    }


}
