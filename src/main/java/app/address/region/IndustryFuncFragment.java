/*
 * Shows one industry's function card, built from a serialized UserSpecificPageItem passed in the
 * arguments: a header with count, title and icon, and a three-column grid of its children.
 * onCreate reads the item and onCreateView binds the layout once. Later calls reuse that same
 * view. onAttach requires the host to implement OnFragmentInteractionListener, and onDestroy
 * releases the fragment's disposables.
 */
package app.address.region;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.ui.binding.CardListBinding;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.FunctionListAdapter;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.UserSpecificPageItem;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public class IndustryFuncFragment extends Fragment {


    public CompositeDisposable disposables = new CompositeDisposable();

    public View rootView = null;
    public CardListBinding binding;
    /**
     * Set in onCreate from the "industry_function_data" argument; without arguments it stays null
     * and the card is left unfilled.
     */
    public UserSpecificPageItem functionData = null;
    public OnFragmentInteractionListener mListener;

    public IndustryFuncFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            // Inflated without attaching, because the fragment container adds the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_industry_func, container, false);
            // id always holds the view currently being looked up, so the exception below names
            // whichever required view was missing.
            int id = R.id.count;
            TextView count = (TextView) view.findViewById(R.id.count);
            if (count != null) {
                id = R.id.function_list;
                RecyclerView functionList = (RecyclerView) view.findViewById(R.id.function_list);
                if (functionList != null) {
                    id = R.id.img;
                    ImageView img = (ImageView) view.findViewById(R.id.img);
                    if (img != null) {
                        id = R.id.summary;
                        TextView summary = (TextView) view.findViewById(R.id.summary);
                        if (summary != null) {
                            LinearLayout layout = (LinearLayout) view;
                            binding = new CardListBinding(layout, count, functionList, img, summary);
                            rootView = layout;

                            // Without data or a head image, the bound but empty layout is returned
                            // rather than failing.
                            if (functionData != null && functionData.getHeadImg() != null) {
                                binding.countText.setText(functionData.getHeadImg().getContent());
                                binding.titleText.setText(functionData.getHeadImg().getRemarks());

                                CommonUtils.loadImage(functionData.getHeadImg().getFullImg(), binding.iconImage, R.drawable
                                        .xht_launcher);

                                //设置recyclerView
                                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                                // Three columns per row: for example, seven children fill two full
                                // rows plus one item on a third.
                                binding.listView.setLayoutManager(manager);
                                ArrayList<UserSpecificPageItem.FunctionItem> functions = functionData.getChildren();

                                FunctionListAdapter adapter = new FunctionListAdapter(getActivity(), functions);
                                binding.listView.setAdapter(adapter);
                            }
                            return rootView;
                        }
                    }
                }
            }
            // Reached only when one of the findViewById calls above returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            // The cached view may still be attached to the container from an earlier view
            // creation. It is detached here because a view that already has a parent cannot be
            // added to another one.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the interface fails here with a ClassCastException whose message
            // names that host.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before onCreateView, so functionData is ready when the layout is
            // bound.
            functionData = (UserSpecificPageItem) getArguments().getSerializable("industry_function_data");
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
