/*
 * Packs many small deferred actions into one Runnable: four untyped Object slots plus an integer
 * task id, with run() switching on the id to cast the slots and perform the matching action. Ids
 * 0, 4, 5 and 14 load ads and pass any IllegalStateException to zzbus, ids 1 to 3 feed ad tracking
 * parameters, ids 6 to 11 drive measurement calls, 12 handles a menu item, 13 records WorkManager
 * progress, and every other id starts an insets animation. Cases 6 and 10 chain: case 6 posts a
 * new TaskRunnable with id 10 onto the measurement service. Each constructor must place its values
 * in the slots that the chosen case reads.
 */
package app.tasks;

import adstats.HostSet;
import adstats.MeasurementSession;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.T_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import measurement.EventData;
import measurement.EventTask;
import measurement.MeasurementService;
import measurement.ServiceHolder;
import measurement.ServiceProvider;
import measurement.ServiceProxy;
import measurement.ServiceTask;
import measurement.SessionConfig;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaxr;
import com.google.android.gms.internal.ads.zzbmw;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbxs;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzdtk;
import com.google.android.gms.internal.ads.zzdtu;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuPopupHolder;
import menu.MenuPresenterHost;

import androidx.work.impl.model.WorkProgressDao_Impl;

import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.ads.AdRequest;

import androidx.work.impl.utils.WorkProgressUpdater;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import views.ViewHelper;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class TaskRunnable implements Runnable {
    /**
     * The four Object slots have no fixed meaning; each case casts them to its own types, e.g. id
     * 0 reads target as a Context, first as the ad unit id and third as an AdLoadCallback.
     */
    public final Object first;
    public final Object second;
    public final Object target;
    /**
     * Chooses the branch of run(); ids 0 to 14 have their own cases and any other value, negative
     * ones included, reaches the default animation case.
     */
    public final int taskId;
    public final Object third;

    // Variant whose leading argument is stored as the third value; the flag only selects this overload.
    public TaskRunnable(Object third, Object target, Object first, Object second, int taskId, boolean thirdFirst) {
        // The argument order differs from the five-argument constructor, since the leading
        // argument goes to third; case 6 uses this to pass the posting service first and have case
        // 10 find it in third.
        this.taskId = taskId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        // Loop counter used only by case 2 to walk the Pair array.
        int index = 0;
        // The task id selects which of the packed actions is executed.
        switch (taskId) {
            case 0:
                Context context = (Context) this.target;
                String adUnitId = (String) this.first;
                AdRequest adRequestHolder = (AdRequest) this.second;
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.third;
                // An IllegalStateException from the load is handed to zzbus with a label naming
                // the ad type and then swallowed, so run() does not rethrow it; cases 4, 5 and 14
                // follow the same pattern.
                try {
                    new zzbmw(context, adUnitId).zza(adRequestHolder.adRequest, adLoadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbus.zza(context).zzf(e, "InterstitialAd.load");
                    return;
                }
            case 1:
                HostSet hostSet = (HostSet) this.target;
                zzdtk adParams = (zzdtk) this.first;
                // The same parameters are appended twice, once with the deque in second under "to"
                // and once with the deque in third under "of".
                hostSet.append(adParams, (ArrayDeque) this.second, "to");
                hostSet.append(adParams, (ArrayDeque) this.third, "of");
                return;
            case 2:
                zzdtu tracker = (zzdtu) this.target;
                zzdtk extraParams = (zzdtk) this.second;
                String action = (String) this.first;
                // Starts from extraParams.zza() when extra parameters are present and from
                // tracker.zzc() otherwise; the puts below write into that map.
                Map params = extraParams == null ? tracker.zzc() : extraParams.zza();
                // An empty action is not written, so any "action" entry already in the map is
                // kept.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    params.put("action", action);
                }
                Pair[] pairs = (Pair[]) this.third;
                int length = pairs.length;
                // Copies each pair whose key and value are both non-empty; e.g. pairs ("a","1")
                // and ("b","") add only a=1. A later pair overwrites an earlier entry with the
                // same key, "action" included.
                while (index < length) {
                    Pair pair = pairs[index];
                    String key = (String) pair.first;
                    String value = (String) pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                    index++;
                }
                // The merged map reaches tracker.zzf only after every put has been made.
                tracker.zzf(params);
                return;
            // The reporter is called directly on the running thread with the two strings and the
            // parameters; nothing is posted.
            case 3:
                ((MeasurementSession) this.target).reporter.send((String) this.first, (String) this.second, (zzdtk) this.third);
                return;
            case 4:
                Context rewardedContext = (Context) this.target;
                String rewardedAdUnitId = (String) this.first;
                AdRequest rewardedRequestHolder = (AdRequest) this.second;
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.third;
                try {
                    new zzbxs(rewardedContext, rewardedAdUnitId).zza(rewardedRequestHolder.adRequest, rewardedAdLoadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbus.zza(rewardedContext).zzf(e, "RewardedAd.load");
                    return;
                }
            case 5:
                Context interstitialContext = (Context) this.target;
                String interstitialAdUnitId = (String) this.first;
                AdRequest interstitialRequestHolder = (AdRequest) this.second;
                RewardedInterstitialAdLoadCallback rewardedInterstitialCallback = (RewardedInterstitialAdLoadCallback) this.third;
                try {
                    new zzbyd(interstitialContext, interstitialAdUnitId).zza(interstitialRequestHolder.adRequest, rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbus.zza(interstitialContext).zzf(e, "RewardedInterstitialAd.load");
                    return;
                }
            case 6:
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.third;
                MeasurementService bundlingService = dynamiteService.l.measurement();
                // init() and checkState() come before any other use of the service, in the same
                // order that cases 7 and 8 use.
                bundlingService.init();
                bundlingService.checkState();
                // 12451000 is passed as the minimum version argument of the availability check;
                // any result other than 0, the success code, skips bundling.
                int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((ServiceProvider) bundlingService.bundler().provider).context, 12451000);
                zzdi bundleTarget = (zzdi) this.target;
                if (availability != 0) {
                    bundlingService.zzj().warning.log("Not bundling data. Service unavailable or out of date");
                    // The callback still receives a reply, an empty byte array, so it is answered
                    // in both branches.
                    bundlingService.bundler().send(bundleTarget, new byte[0]);
                } else {
                    // Hands off to id 10 through the leading-argument-to-third constructor, so
                    // case 10 finds the service in third, the event in target, the app id in first
                    // and the callback in second.
                    bundlingService.post(new TaskRunnable(bundlingService, (EventData) this.second, (String) this.first, bundleTarget, 10, false));
                }
                return;
            case 7:
                AppMeasurementDynamiteService triggerDynamiteService = (AppMeasurementDynamiteService) this.third;
                MeasurementService sessionService = triggerDynamiteService.l.measurement();
                sessionService.init();
                sessionService.checkState();
                // The session is read here, before posting, and travels with the task as an
                // argument.
                SessionConfig session = sessionService.getSession(false);
                sessionService.post(new ServiceTask(sessionService, (String) this.first, (String) this.second, session, (zzdi) this.target, 0));
                return;
            case 8:
                ServiceHolder serviceHolder = (ServiceHolder) this.third;
                MeasurementService measurement = ((ServiceProvider) serviceHolder.provider).measurement();
                measurement.init();
                measurement.checkState();
                SessionConfig triggerSession = measurement.getSession(false);
                // The AtomicReference from target is passed to the posted task together with the
                // two strings and the session.
                measurement.post(new ServiceTask(measurement, (AtomicReference) this.target, (String) this.first, (String) this.second, triggerSession));
                return;
            case 9:
                AtomicReference reference = (AtomicReference) this.target;
                // Runs while holding the reference's monitor, which notify() requires; every path,
                // including a missing proxy, a RemoteException and a rethrown failure, ends in
                // notify(), so a thread waiting on the reference is woken.
                synchronized (reference) {
                    try {
                        MeasurementService measurementService = (MeasurementService) this.third;
                        ServiceProxy serviceProxy = measurementService.proxy;
                        // With no proxy the reference is left unchanged and only an error is
                        // logged.
                        if (serviceProxy == null) {
                            measurementService.zzj().error.log("Failed to get trigger URIs; not connected to service");
                            reference = (AtomicReference) this.target;
                        } else {
                            // second supplies the Bundle and first the SessionConfig; flush() runs
                            // only after the call returns without an exception.
                            reference.set(serviceProxy.triggerUris((Bundle) this.second, (SessionConfig) this.first));
                            ((MeasurementService) this.third).flush();
                            reference = (AtomicReference) this.target;
                        }
                    } catch (RemoteException e) {
                        ((MeasurementService) this.third).zzj().error.log("Failed to get trigger URIs; remote exception", e);
                        reference = (AtomicReference) this.target;
                    } catch (Throwable throwable) {
                        ((AtomicReference) this.target).notify();
                        throw throwable;
                    }
                    reference.notify();
                    return;
                }
            case 10:
                zzdi bundleCallback = (zzdi) this.second;
                MeasurementService bundlingClient = (MeasurementService) this.third;
                // Stays null unless the proxy returns a result, so a missing proxy or a
                // RemoteException sends null to the callback.
                byte[] bundle = null;
                try {
                    try {
                        ServiceProxy bundleProxy = bundlingClient.proxy;
                        if (bundleProxy == null) {
                            bundlingClient.zzj().error.log("Discarding data. Failed to send event to service to bundle");
                        } else {
                            bundle = bundleProxy.bundleEvent((EventData) this.target, (String) this.first);
                            bundlingClient.flush();
                        }
                    } catch (RemoteException e) {
                        bundlingClient.zzj().error.log("Failed to send event to the service to bundle", e);
                    }
                    return;
                } finally {
                    // The finally block sends whatever bundle was obtained on every exit, the
                    // normal return included.
                    bundlingClient.bundler().send(bundleCallback, bundle);
                }
            case 11:
                EventTask eventTask = (EventTask) this.third;
                // Builds the event with origin "auto" and the current wall-clock time in
                // milliseconds; target holds the event name, while first is the origin passed to
                // logEvent.
                EventData event = eventTask.host.eventFactory().createEvent((String) this.target, (Bundle) this.second, "auto", System.currentTimeMillis(), false);
                // A null event throws NullPointerException here and is never logged.
                Preconditions.checkNotNull(event);
                eventTask.host.logEvent(event, (String) this.first);
                return;
            case 12:
                MenuPresenterHost presenterHost = (MenuPresenterHost) this.target;
                // The presenter is closed only when a host exists; the holder's suppressed flag is
                // set true just around close(false) and cleared right after.
                if (presenterHost != null) {
                    T_2 popupOwner = (T_2) this.third;
                    ((MenuPopupHolder) popupOwner.l).suppressed = true;
                    presenterHost.presenter.close(false);
                    ((MenuPopupHolder) popupOwner.l).suppressed = false;
                }
                MenuItemImpl menuItem = (MenuItemImpl) this.first;
                // Only an enabled item with a submenu is performed, with a flags value of 4; any
                // other item does nothing.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder) this.second).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
            case 13:
                UUID progressId = (UUID) this.target;
                // The UUID's string form serves as the work spec id for the lookup and for the
                // stored progress row.
                String workSpecId = progressId.toString();
                Data data = (Data) this.first;
                Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for " + progressId + " (" + data + ")");
                WorkDatabase workDatabase = ((WorkProgressUpdater) this.third).database;
                // The outer transaction brackets the lookup, the upsert and the completion of the
                // future; it ends once on each path, either at the bottom or in the inner catch
                // when reporting the error itself fails.
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    if (workSpec != null) {
                        // State 2 is treated as running, as the warning below shows; any other
                        // state logs and skips the write but still completes the future with null.
                        if (workSpec.state == 2) {
                            WorkProgress workProgress = new WorkProgress(workSpecId, data);
                            WorkProgressDao_Impl workProgressDao = workDatabase.workProgressDao();
                            WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) workProgressDao.database;
                            // The DAO's own database is opened and given a nested transaction;
                            // marking success before ending commits the upsert, while the catch
                            // ends it unmarked and rethrows to the outer catch.
                            workDatabaseImpl.open();
                            workDatabaseImpl.beginTransaction();
                            try {
                                ((WorkProgressDao) workProgressDao.dao).upsert(workProgress);
                                workDatabaseImpl.setTransactionSuccessful();
                                workDatabaseImpl.endTransaction();
                            } catch (Throwable failure) {
                                workDatabaseImpl.endTransaction();
                                throw failure;
                            }
                        } else {
                            Logger.get().warning(WorkProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                        }
                        ((SettableFuture) this.second).set(null);
                        // The outer transaction is marked successful only after the future is set;
                        // a missing spec throws first, so the error path fails the future and the
                        // transaction ends unmarked.
                        workDatabase.setTransactionSuccessful();
                    } else {
                        // A missing spec is treated as work that has already finished, and this
                        // exception becomes the future's failure through the catch below.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                } catch (Throwable error) {
                    try {
                        Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", new Throwable[]{error});
                        ((SettableFuture) this.second).setException(error);
                    } catch (Throwable inner) {
                        workDatabase.endTransaction();
                        throw inner;
                    }
                }
                workDatabase.endTransaction();
                return;
            case 14:
                Context appOpenContext = (Context) this.target;
                String appOpenAdUnitId = (String) this.first;
                AdRequest appOpenRequestHolder = (AdRequest) this.second;
                AppOpenAdLoadCallback appOpenCallback = (AppOpenAdLoadCallback) this.third;
                try {
                    // Unlike the other loaders, zzaxr takes the request and the value 3 in its
                    // constructor, and its zza() takes no arguments.
                    new zzaxr(appOpenContext, appOpenAdUnitId, appOpenRequestHolder.adRequest, 3, appOpenCallback).zza();
                    return;
                } catch (IllegalStateException e) {
                    zzbus.zza(appOpenContext).zzf(e, "AppOpenAd.load");
                    return;
                }
            default:
                WindowInsetsAnimationCompat viewSpec = (WindowInsetsAnimationCompat) this.first;
                WindowInsetsAnimationCompat.BoundsCompat viewConfig = (WindowInsetsAnimationCompat.BoundsCompat) this.second;
                // The start is dispatched to the view before the animator is started.
                ViewHelper.dispatchStart((View) this.target, viewSpec, viewConfig);
                ((ValueAnimator) this.third).start();
                return;
        }
    }

    /**
     * Fixes id 2; extraParams may be null, in which case run() starts from tracker.zzc().
     */
    public TaskRunnable(zzdtu tracker, zzdtk extraParams, String action, Pair[] pairs) {
        this.taskId = 2;
        this.target = tracker;
        this.second = extraParams;
        this.first = action;
        this.third = pairs;
    }

    /**
     * Stores the slots exactly as given, so callers must match the layout that their id's case
     * reads.
     */
    public TaskRunnable(Object target, Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes id 11; the origin goes to first and the event name to target, matching case 11's
     * reads.
     */
    public TaskRunnable(EventTask eventTask, String origin, String name, Bundle bundle) {
        this.taskId = 11;
        this.first = origin;
        this.target = name;
        this.second = bundle;
        this.third = eventTask;
    }

    /**
     * Fixes id 6; the service goes to third, where run() reads it to reach the measurement
     * service.
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, zzdi callback, EventData eventData, String appId) {
        this.taskId = 6;
        this.target = callback;
        this.second = eventData;
        this.first = appId;
        this.third = appMeasurementDynamiteService;
    }
}
