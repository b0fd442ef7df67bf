/*
 * Shows a list of projects to buy or try, one inflated item_buy_project row each, and fills that
 * list from a server request. load subscribes on the io scheduler, switches to the main thread,
 * appends the reply to the shared projects list and then runs onLoaded; the adapter itself sends
 * no change notice, so onLoaded is where the list gets refreshed. Each bound row gets its click
 * handling from the abstract checkListener, so ticking and unticking live in the subclass.
 */
package com.garnovik.smartmonitor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.BuyProjectInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买、试用的项目列表：每个项目一行，点击勾选或取消（由各页面的监听处理）。
 */
public abstract class BuyProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the loading dialog, as the toast context and for its layout inflater.
     */
    public final BaseActivity context;
    /**
     * The constructor keeps this reference, and load appends to it, so any holder of the same list
     * sees the new items as well.
     */
    public final List<BuyProjectInfo> projects;

    public BuyProjectAdapter(BaseActivity context, List<BuyProjectInfo> projects) {
        this.context = context;
        this.projects = projects;
    }

    /** The listener that ticks or unticks the project. */
    public abstract View.OnClickListener checkListener(BuyProjectInfo info);

    /** Lists the projects the request gives, then runs onLoaded; a refusal shows the server's message. */
    public void load(Observable<BaseModel<ArrayList<BuyProjectInfo>>> request, CompositeDisposable disposables,
            Runnable onLoaded) {
        // The loading dialog is shown before subscribing; onNext and onError are the two paths
        // that dismiss it.
        context.showLoading();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ArrayList<BuyProjectInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the caller's CompositeDisposable lets the
                        // owner cancel the request by disposing or clearing it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ArrayList<BuyProjectInfo>> model) {
                        context.dismissLoading();
                        // Success needs both code "00" and a non-null list; an empty list still
                        // counts and runs onLoaded. New items go after the existing ones, so a
                        // second load adds the same projects again unless the list is cleared
                        // first.
                        if (TextUtils.equals("00", model.code) && model.data != null) {
                            projects.addAll(model.data);
                            onLoaded.run();
                        } else {
                            // On a refusal the server's own message is shown and onLoaded is not
                            // run.
                            CommonUtils.showToast(context, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed before reporting, so a failed request does not leave the
                        // dialog showing; the toast text comes from handleHttpException.
                        context.dismissLoading();
                        CommonUtils.handleHttpException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because ViewHolder is abstract; it caches no child
        // views, so each bind looks them up by id.
        return new RecyclerView.ViewHolder(context.getLayoutInflater().inflate(R.layout.item_buy_project, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tick image follows isChecked, so a change to a project shows only after the row is
        // bound again.
        BuyProjectInfo info = projects.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setImageResource(
                info.isChecked() ? R.drawable.img_checked_blue : R.drawable.img_unchecked_blue);
        ((TextView) holder.itemView.findViewById(R.id.tv_project_name)).setText(info.getProjectName());
        ((TextView) holder.itemView.findViewById(R.id.tv_expiration)).setText(info.getExpirationDate());
        // The listener is set again on every bind, so a recycled row acts on the project now at
        // its position, not on the one it showed before.
        holder.itemView.setOnClickListener(checkListener(info));
    }

    /**
     * The count comes straight from the shared list, so it grows as load appends items.
     */
    @Override
    public int getItemCount() {
        return projects.size();
    }
}
