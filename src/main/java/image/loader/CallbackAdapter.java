/*
 * One object that plays many unrelated callback and helper roles, chosen by the type code and by
 * the object placed in target. Each method casts target to the one class it needs, so calling a
 * method on an adapter built for another role throws ClassCastException. The roles include byte
 * reading and skipping over an InputStream, a small pool of WriteLock objects, a linked stack of
 * TileRequest nodes, a single-holder gate on a StreamHolder, callbacks for wallpaper, effect and
 * app-selection screens, and pass-through of an ads activity's lifecycle calls.
 */
package image.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.core.listener.ChangeListener;
import app.tasks.TaskRunnable;

import apps.AppInfo;
import billing.BillingManager;
import bitmap.EndOfFileException;
import bitmap.HeaderReader;
import cache.WriteLock;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.gif.GifItem;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.umeng.analytics.MobclickAgent;
import http.Route;
import picker.PickCallback;
import picker.PickHost;
import picker.PickState;
import wallpaper.LiveWallpaperSetter;
import setting.ValueChangeListener;
import store.StoreCallback;
import stream.StreamHolder;
import tiles.TileRequest;
import wallpaper.WallpaperLoadCallback;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class CallbackAdapter
    implements ActivityResultCallback,
        AudienceNetworkActivityApi,
        PickCallback,
        StoreCallback,
        HeaderReader,
        ValueChangeListener,
        com.android.billingclient.api.q_2,
        WallpaperLoadCallback,
        ChangeListener {

  /**
   * Role code fixed at construction; the int constructor uses it to pick the container in target,
   * and onActivityResult(Object) branches on it.
   */
  public final int type;
  /**
   * The object each method works on; it is not final because pushNode replaces it with the new
   * head node.
   */
  public Object target;

  public CallbackAdapter(Context context) {
    type = 15;
    target = (UserManager) context.getSystemService(Context.USER_SERVICE);
  }

  public CallbackAdapter(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  /**
   * Creates the empty container for the role: 11 gives the LinkedHashSet that removeEntry uses, 20
   * the ArrayDeque that obtain and offerEntry use, 14 an ArrayList, and any other code a HashMap.
   * Code 12 leaves target null, which pushNode reads as an empty chain.
   */
  public CallbackAdapter(int type) {
    this.type = type;
    switch (type) {
      case 11:
        target = new LinkedHashSet<>();
        break;
      case 12:
        break;
      case 14:
        target = new ArrayList<>();
        break;
      case 20:
        target = new ArrayDeque<>();
        break;
      default:
        target = new HashMap<>();
        break;
    }
  }

  @Override
  public void onWallpapersLoaded(ArrayList list) {
    int mode = MineWallpaperView.mode;
    ((MineWallpaperView) target).setWallpapers(list);
  }

  /**
   * Reads two bytes big-endian: Java evaluates the left operand first, so the first byte read
   * becomes the high byte. For example, 0x01 then 0x02 gives 258. End of stream on either read
   * throws EndOfFileException.
   */
  @Override
  public int getUInt16() throws IOException {
    return (getUInt8() << 8) | getUInt8();
  }

  /**
   * Unwraps the BillingManager held by the TaskRunnable in target and passes it the billing result
   * and the SKU list.
   */
  @Override
  public void c(com.android.billingclient.api.h_2 result, List skus) {
    BillingManager.dispatchResult((BillingManager) ((TaskRunnable) target).target, result, skus);
  }

  /**
   * A null Uri is ignored. Otherwise this appends a custom GifItem and removes only the first
   * BackgroundItem; the break right after the removal stops the index loop before it runs over the
   * shifted list. It then flags the activity as changed and passes applyEffects a new list holding
   * the same items.
   */
  @Override
  public void onUriPicked(Uri uri) {
    if (uri != null) {
      GifItem item = new GifItem();
      item.builtIn = false;
      item.custom = true;
      item.uri = uri;
      EditActivity editActivity = (EditActivity) target;
      editActivity.effectItems.add(item);
      for (int i = 0; i < editActivity.effectItems.size(); i++) {
        LiveEffectItem effectItem = editActivity.effectItems.get(i);
        if (effectItem instanceof BackgroundItem) {
          editActivity.effectItems.remove(effectItem);
          break;
        }
      }
      editActivity.changed = true;
      ArrayList temp = new ArrayList<>(editActivity.effectItems);
      editActivity.applyEffects(temp);
    }
  }

  @Override
  public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
    AudienceNetworkActivity.access$1201((AudienceNetworkActivity) target, prefix, fileDescriptor, printWriter, args);
  }

  /**
   * Returns the next byte as 0 to 255 and turns the stream's -1 end marker into
   * EndOfFileException.
   */
  @Override
  public short getUInt8() throws IOException {
    int ch = ((InputStream) target).read();
    if (ch == -1) {
      throw new EndOfFileException();
    }
    return (short) ch;
  }

  public synchronized void removeEntry(Route entry) {
    ((LinkedHashSet<Route>) target).remove(entry);
  }

  @Override
  public void finish(int i) {
    AudienceNetworkActivity.access$601((AudienceNetworkActivity) target);
  }

  /**
   * Takes a pooled WriteLock while holding the deque's lock. When the pool is empty it creates a
   * new one, outside the lock.
   */
  public WriteLock obtain() {
    WriteLock data;
    synchronized ((ArrayDeque) target) {
      data = ((ArrayDeque<WriteLock>) target).poll();
    }
    if (data == null) {
      data = new WriteLock();
    }
    return data;
  }

  /**
   * Parses the text as an int, so non-numeric text throws NumberFormatException. It stores the
   * value as progress, updates the effect before the views, and always reports the change as
   * handled.
   */
  @Override
  public boolean onValueChanged(String s) {
    int progress = Integer.parseInt(s);
    PictureEffectSettingActivity settingActivity = (PictureEffectSettingActivity) target;
    settingActivity.progress = progress;
    settingActivity.updateEffect();
    settingActivity.updateViews();
    return true;
  }

  /**
   * Returns an entry to the pool only while the pool holds fewer than 10. Past that the entry is
   * dropped, so the pool never grows beyond 10.
   */
  public void offerEntry(WriteLock entry) {
    synchronized ((ArrayDeque) target) {
      if (((ArrayDeque) target).size() < 10) {
        ((ArrayDeque<WriteLock>) target).offer(entry);
      }
    }
  }

  /**
   * Does nothing while the static app list is null or the title is empty. Otherwise it counts the
   * selected apps; for example, the title "Apps" with 3 of 10 selected is shown as "Apps (3/10)".
   */
  public void updateCount() {
    if (SelectAppsActivity.apps == null) {
      return;
    }
    SelectAppsActivity app = ((SelectAppsActivity) target);
    if (!TextUtils.isEmpty(app.title)) {
      int seletedNums = 0;
      for (int i = 0; i < SelectAppsActivity.apps.size(); i++) {
        AppInfo model = (AppInfo) SelectAppsActivity.apps.get(i);
        if (model.selected) {
          seletedNums++;
        }
      }
      String appSelectionCount =
          app.title + " (" + seletedNums + "/" + SelectAppsActivity.apps.size() + ")";
      app.titleView.setText(appSelectionCount);
    }
  }

  /**
   * Pushes node onto the head of the singly linked chain that starts at target. If node is already
   * in the chain, it returns false and changes nothing. Otherwise the result tells whether the
   * chain was empty before the push: from empty, pushing A returns true; pushing B next returns
   * false and leaves the chain as B then A.
   */
  public boolean pushNode(TileRequest node) {
    boolean wasEmpty = true;
    TileRequest cursor = (TileRequest) target;
    while (cursor != null) {
      if (cursor == node) {
        return false;
      }
      cursor = cursor.next;
    }
    wasEmpty = ((TileRequest) target == null);
    node.next = (TileRequest) target;
    target = node;
    return wasEmpty;
  }

  /**
   * Reads up to byteCount bytes into the start of buffer, looping because a single read may return
   * fewer. The count falls short only at end of stream: asking for 10 bytes with 4 left returns 4.
   * EndOfFileException is thrown only when the stream ends before any byte is read. A byteCount of
   * 0 returns 0 without reading.
   */
  public int readFully(byte[] buffer, int byteCount) throws IOException {
    int offset = 0;
    int read = 0;
    while (offset < byteCount) {
      read = ((InputStream) target).read(buffer, offset, byteCount - offset);
      if (read == -1) {
        break;
      }
      offset += read;
    }
    if (offset == 0 && read == -1) {
      throw new EndOfFileException();
    }
    return offset;
  }

  /**
   * Always marks the allocation as released, but clears the active slot only when this allocation
   * holds it. It then wakes every thread waiting on this adapter's monitor.
   */
  public synchronized void release(StreamHolder allocation) {
    allocation.released = true;

    if (((StreamHolder) target).active == allocation) {
      ((StreamHolder) target).active = null;
    }
    notifyAll();
  }

  /**
   * Succeeds when the slot is free or already held by the same allocation, so one holder may
   * acquire more than once. Any other holder gets false and the slot is left as it was.
   */
  public synchronized boolean tryAcquire(StreamHolder allocation) {
    if (((StreamHolder) target).active != allocation && ((StreamHolder) target).active != null) {
      return false;
    }
    ((StreamHolder) target).active = allocation;
    notifyAll();
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    AudienceNetworkActivity.access$1101((AudienceNetworkActivity) target, requestCode, resultCode, intent);
  }

  @Override
  public void onBackPressed() {
    AudienceNetworkActivity.access$801((AudienceNetworkActivity) target);
  }

  /**
   * Prime wallpaper names are saved as one string with a trailing separator; for example, prime
   * items a and b give "a;b;". The shared preferences are opened on first use and reused after
   * that.
   */
  @Override
  public void onCacheLoad(ArrayList wallpapers, ArrayList extraItems) {
    StringBuilder primes = new StringBuilder();
    for (int i = 0; i < wallpapers.size(); i++) {
      WallpaperItem item = (WallpaperItem) wallpapers.get(i);
      if (item.isPrime) {
        primes.append(item.name);
        primes.append(";");
      }
    }
    ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity) target;
    if (LiveWallpaperSetter.preferences == null) {
      LiveWallpaperSetter.preferences =
          parallaxWallpaperActivity.getSharedPreferences("p_preferences_name", Context.MODE_PRIVATE);
    }
    LiveWallpaperSetter.putString(LiveWallpaperSetter.preferences,
        "mine_prime_wallpapers", primes.toString());
    // Old wallpapers must leave the search list before the static list is cleared. After clear(),
    // removeAll would have nothing to remove, and stale items would stay searchable.
    SearchActivity.allItems.removeAll(ParallaxWallpaperActivity.wallpapers);
    ParallaxWallpaperActivity.wallpapers.clear();
    ParallaxWallpaperActivity.extraItems.clear();
    ParallaxWallpaperActivity.wallpapers.addAll(wallpapers);
    SearchActivity.allItems.addAll(ParallaxWallpaperActivity.wallpapers);
    ParallaxWallpaperActivity.extraItems.addAll(extraItems);
    parallaxWallpaperActivity.wallpaperPage.setLoadState(2);
    parallaxWallpaperActivity.wallpaperPage.setItems(ParallaxWallpaperActivity.wallpapers);
    parallaxWallpaperActivity.previewPage.setItems(ParallaxWallpaperActivity.wallpapers);
  }

  @Override
  public void onComplete() {
    WallpaperTabActivity wpTabActivity = (WallpaperTabActivity) target;
    wpTabActivity.selectTab(1);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    AudienceNetworkActivity.access$901((AudienceNetworkActivity) target, configuration);
  }

  /**
   * This and the other ads-activity callbacks each pass the call straight to a static accessor on
   * the activity held in target.
   */
  @Override
  public void onCreate(Bundle bundle) {
    AudienceNetworkActivity.access$001((AudienceNetworkActivity) target, bundle);
  }

  @Override
  public void onDestroy() {
    AudienceNetworkActivity.access$701((AudienceNetworkActivity) target);
  }

  /**
   * The failed state is shown only when either static list is still empty, so content already on
   * screen stays. The error is reported with its stack trace only when an exception is given.
   */
  @Override
  public void onLoadFail(Exception e) {
    if (ParallaxWallpaperActivity.wallpapers.isEmpty() || ParallaxWallpaperActivity.extraItems.isEmpty()) {
      ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity) target;
      parallaxWallpaperActivity.wallpaperPage.setLoadState(1);
      if (e != null) {
        MobclickAgent.reportError(
            parallaxWallpaperActivity.getApplicationContext(),
            "获取壁纸失败: " + Log.getStackTraceString(e));
      }
    }
  }

  /**
   * Repeats the steps of onCacheLoad for freshly loaded data: it saves the prime names, swaps the
   * static lists and search entries, then marks the page as loaded.
   */
  @Override
  public void onLoadNewUpdate(ArrayList wallpapers, ArrayList extraItems) {
    StringBuilder primes = new StringBuilder();
    for (int i = 0; i < wallpapers.size(); i++) {
      WallpaperItem item = (WallpaperItem) wallpapers.get(i);
      if (item.isPrime) {
        primes.append(item.name);
        primes.append(";");
      }
    }
    ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity) target;
    if (LiveWallpaperSetter.preferences == null) {
      LiveWallpaperSetter.preferences =
          parallaxWallpaperActivity.getSharedPreferences("p_preferences_name", Context.MODE_PRIVATE);
    }
    LiveWallpaperSetter.putString(LiveWallpaperSetter.preferences,
        "mine_prime_wallpapers", primes.toString());
    SearchActivity.allItems.removeAll(ParallaxWallpaperActivity.wallpapers);
    ParallaxWallpaperActivity.wallpapers.clear();
    ParallaxWallpaperActivity.extraItems.clear();
    ParallaxWallpaperActivity.wallpapers.addAll(wallpapers);
    SearchActivity.allItems.addAll(ParallaxWallpaperActivity.wallpapers);
    ParallaxWallpaperActivity.extraItems.addAll(extraItems);
    parallaxWallpaperActivity.wallpaperPage.setLoadState(2);
    parallaxWallpaperActivity.wallpaperPage.setItems(ParallaxWallpaperActivity.wallpapers);
    parallaxWallpaperActivity.previewPage.setItems(ParallaxWallpaperActivity.wallpapers);
  }

  @Override
  public void onPause() {
    AudienceNetworkActivity.access$201((AudienceNetworkActivity) target);
  }

  @Override
  public void onResume() {
    AudienceNetworkActivity.access$301((AudienceNetworkActivity) target);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    AudienceNetworkActivity.access$501((AudienceNetworkActivity) target, bundle);
  }

  @Override
  public void onStart() {
    AudienceNetworkActivity.access$101((AudienceNetworkActivity) target);
  }

  @Override
  public void onStop() {
    AudienceNetworkActivity.access$401((AudienceNetworkActivity) target);
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) target, motionEvent);
  }

  /**
   * Returns how many bytes were actually passed over, or 0 for a negative count. For example,
   * skipping 100 bytes on a stream with 30 left ends with toSkip at 70 after the end-of-stream
   * probe, so the result is 30.
   */
  @Override
  public long skip(long byteCount) throws IOException {
    if (byteCount < 0) {
      return 0;
    }
    long toSkip = byteCount;
    while (toSkip > 0) {
      long skipped = ((InputStream) target).skip(toSkip);
      if (skipped > 0) {
        toSkip -= skipped;
      } else {
        // skip() made no progress; read a single byte to detect the end of the stream.
        int testEofByte = ((InputStream) target).read();
        if (testEofByte == -1) {
          break;
        } else {
          toSkip--;
        }
      }
    }
    return byteCount - toSkip;
  }

  @Override
  public void onActivityResult(Object result) {
    // Type 2 handles the billing proxy's result. The response code read from the intent goes to
    // the proxy's receiver along with the intent extras, or null when there is no intent. A non-OK
    // result or a nonzero code is logged, and the proxy is finished in every case.
    switch (type) {
      case 2:
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxy = (ProxyBillingActivityV2) target;
        Intent intent = activityResult.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxy.d;
        if (resultReceiver != null) {
          Bundle bundle = intent == null ? null : intent.getExtras();
          resultReceiver.send(responseCode, bundle);
        }
        if (activityResult.getResultCode() != Activity.RESULT_OK || responseCode != 0) {
          String resultMessage =
              "External offer dialog finished with resultCode: "
                  + activityResult.getResultCode()
                  + " and billing's responseCode: "
                  + responseCode;
          zzb.zzk("ProxyBillingActivityV2", resultMessage);
        }
        proxy.finish();
        break;
      default:
        List imageFiles = (List) result;
        EditActivity editActivity = (EditActivity) (PickHost) target;
        PickState state = PickHost.stateMap.get(editActivity);
        break;
    }
  }
}
