/*
 * Implements the friend operations by queuing one named PrioritizedRequest per call. When the
 * queue runs it, the request calls the Friends service (or the ImageUploader for avatars) and
 * forwards the ServiceResult to the inherited handleResult with the caller's Callback2. Calls
 * whose service result is Void are converted with AppUtils.copyResultStatus so they can reach the
 * Object-typed callbacks. Avatar upload adds local steps before the network call: resizeBitmap
 * shrinks the bitmap so its height, or failing that its width, is at most 800, the bitmap is
 * encoded to PNG bytes, and both bitmaps are recycled before the bytes are uploaded.
 */
package com.dratarel.modelmodule.e.e.friends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.upload.ImageUploader;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;
import com.dratarel.wsmodule.remote.Friends;

import java.io.ByteArrayOutputStream;

public class FriendsApiImpl extends BaseInteractor implements FriendsApi {

    /**
     * Friend service used by every request except the avatar upload.
     */
    private Friends friends;
    /**
     * Uploader used only by uploadAvatarImage; only the public constructor creates it.
     */
    private ImageUploader uploader;

    /**
     * Request names, used both to name each PrioritizedRequest and to tag its result in
     * handleResult. Both getFriendDetail overloads share one name, as do both searchFriend
     * overloads. uploadAvatarImage, loadFriendSettings and saveFriendSettings use string literals
     * instead.
     */
    private static final String GET_FRIEND_DETAIL = "getFriendDetail";
    private static final String GET_MY_FRIENDS    = "getMyFriends";
    private static final String ACCEPT_FRIENDSHIP = "acceptFriendship";
    private static final String QUIT_FRIENDSHIP   = "quitFriendship";
    private static final String REQUEST_FRIENDSHIP= "requestFriendship";
    private static final String DECLINE_FRIENDSHIP= "declineFriendship";
    private static final String BLOCK_FRIENDSHIP  = "blockFriendship";
    private static final String SEARCH_FRIEND     = "searchFriend";
    private static final String GET_VP_FRIENDS_MEMBERGHIP  = "getVpFriendsMembership";
    private static final String SET_VP_FRIENDS_MEMBERGHIP  = "setVpFriendsMembership";

    public FriendsApiImpl(Context context) {
        super(context);
        friends = new Friends(context);
        uploader = new ImageUploader(context);
    }

    /**
     * Package-private constructor that takes the Friends service directly; it does not create an
     * ImageUploader, so uploader stays null on this path.
     */
    FriendsApiImpl(Context context, Friends friends) {
        super(context);
        this.friends = friends;
    }

    /**
     * Scales the bitmap to a target size; passing -1 for one bound derives that side from the
     * other so the aspect ratio is kept. Example: a 1000x1600 (width x height) bitmap with
     * maxHeight 800 and maxWidth -1 gives newHeight 800 and newWidth 800/1600*1000 = 500, so both
     * scale factors are 0.5. The source bitmap is not recycled here.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int maxHeight, int maxWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth;
        int newHeight;

        // With no height bound, the height follows the width bound: 1200x600 with maxWidth 800
        // gives 800/1200*600 = 400.
        if(maxHeight == -1){
            newHeight = (int) ((float) maxWidth/width*height);
        } else {
            newHeight = maxHeight;
        }

        // Uses newHeight, not maxHeight, so a height derived above still feeds the width; the
        // float cast keeps integer division from truncating the ratio to 0.
        if(maxWidth == -1){
            newWidth = (int) ((float) newHeight/height*width);
        } else {
            newWidth = maxWidth;
        }

        // The factors are relative to the full source size, because the matrix is applied to the
        // whole 0,0,width,height region.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);

        return resizedBitmap;
    }

    @Override
    public void uploadAvatarImage(Priority priority, final Bitmap avatar, Callback2<Integer> request) {
        PrioritizedRequest req = new PrioritizedRequest("uploadAvatarImage") {
            @Override
            public void run() {
                // Height is checked first: a bitmap taller than 800 is scaled to height 800 with
                // proportional width; only otherwise is a width over 800 scaled to 800. For
                // example, 1000x1600 becomes 500x800 and 1600x600 becomes 800x300.
                Bitmap current = avatar;
                if(current.getHeight() > 800) {
                    current = resizeBitmap(current, 800, -1);
                } else if(current.getWidth() > 800) {
                    current = resizeBitmap(current, -1, 800);
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Encodes to PNG in memory; the byte array is taken before any recycling, because
                // a recycled bitmap can no longer be read.
                current.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                final byte[] bytes = byteArrayOutputStream.toByteArray();
                // Both bitmaps are released once the bytes exist. The caller's avatar is recycled
                // too, so the caller must not draw or reuse it after this request runs. When no
                // resize happened, current and avatar are the same object, and the isRecycled
                // check prevents a second recycle.
                if(current != null && !current.isRecycled()) {
                    current.recycle();
                }
                if(avatar != null && !avatar.isRecycled()) {
                    avatar.recycle();
                }
                // The upload result's HTTP status is logged under the IMAGEUPLOAD tag, then the
                // result goes to handleResult under the uploadAvatarImage name.
                uploader.uploadImage(bytes, new Response<Integer>() {
                    @Override
                    public void onFinished(ServiceResult<Integer> result) {
                        Log.i("IMAGEUPLOAD", "" + result.getHttpStatus());
                        handleResult("uploadAvatarImage", result, request);
                    }
                });
            }
        };
        // Same setup as every request here: priority and cancelled flag come from the Priority
        // (the flag from isUrgent), the callback is attached, and the request is queued.
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void loadFriendSettings(Priority priority, Callback2<OutputFriendSettings> request) {
        // Loads settings with no arguments and forwards the typed OutputFriendSettings result as
        // is.
        PrioritizedRequest req = new PrioritizedRequest("loadFriendSettings") {
            @Override
            public void run() {
                friends.loadFriendSettings(new Response<OutputFriendSettings>() {
                    @Override
                    public void onFinished(ServiceResult<OutputFriendSettings> result) {
                        handleResult("loadFriendSettings", result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void setVpFriendsMembership(Priority priority, final FriendsMembershipStatus status, Callback2<FriendsMembershipStatus> request) {
        // Sends the given status and forwards the FriendsMembershipStatus the service returns.
        PrioritizedRequest req = new PrioritizedRequest(SET_VP_FRIENDS_MEMBERGHIP) {
            @Override
            public void run() {
                friends.setVpFriendsMembership(status, new Response<FriendsMembershipStatus>() {
                    @Override
                    public void onFinished(ServiceResult<FriendsMembershipStatus> result) {
                        handleResult(SET_VP_FRIENDS_MEMBERGHIP, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void saveFriendSettings(Priority priority, final InputFriendSettings settings, Callback2<Object> request) {
        PrioritizedRequest req = new PrioritizedRequest("saveFriendSettings") {
            @Override
            public void run() {
                // The service reports Void, so the result goes through copyResultStatus before it
                // can be passed to the Callback2<Object>.
                friends.saveFriendSettings(settings, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult("saveFriendSettings", AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void blockFriendship(Priority priority, final Integer memberId, Callback2<Object> request) {
        PrioritizedRequest req = new PrioritizedRequest(BLOCK_FRIENDSHIP) {
            @Override
            public void run() {
                // Blocking uses the same Void-to-Object conversion as saving settings.
                friends.blockFriendship(memberId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult(BLOCK_FRIENDSHIP, AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void getMyFriends(Priority priority, final Integer itemIndex, final Integer itemCnt, Callback2<SearchedFriends> request) {
        PrioritizedRequest req = new PrioritizedRequest(GET_MY_FRIENDS) {
            @Override
            public void run() {
                // itemIndex and itemCnt go to the service unchanged; nothing here checks them, so
                // nulls or negative values reach the service as given.
                friends.getMyFriends(itemIndex, itemCnt, new Response<SearchedFriends>() {
                    @Override
                    public void onFinished(ServiceResult<SearchedFriends> result) {
                        handleResult(GET_MY_FRIENDS, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void getFriendDetail(Priority priority, final Integer registeredFriendId, final String mobileFriendId, Callback2<FriendDetail> request) {
        PrioritizedRequest req = new PrioritizedRequest(GET_FRIEND_DETAIL) {
            @Override
            public void run() {
                // Both ids are passed through; nothing here checks either for null.
                friends.getFriendDetail(registeredFriendId, mobileFriendId, new Response<FriendDetail>() {
                    @Override
                    public void onFinished(ServiceResult<FriendDetail> result) {
                        handleResult(GET_FRIEND_DETAIL, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void searchFriend(Priority priority, final String mobileStructuredNumber, final Integer itemIndex, final Integer itemCnt, Callback2<SearchedFriends> request) {
        // Searches by a mobile number string plus paging; the result type and request name are
        // shared with the overload that omits the number.
        PrioritizedRequest req = new PrioritizedRequest(SEARCH_FRIEND) {
            @Override
            public void run() {
                friends.searchFriend(mobileStructuredNumber, itemIndex, itemCnt, new Response<SearchedFriends>() {
                    @Override
                    public void onFinished(ServiceResult<SearchedFriends> result) {
                        handleResult(SEARCH_FRIEND, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void getVpFriendsMembership(Priority priority, Callback2<FriendsMembershipStatus> request) {
        // Reads the current membership status under its own request name, separate from
        // setVpFriendsMembership.
        PrioritizedRequest req = new PrioritizedRequest(GET_VP_FRIENDS_MEMBERGHIP) {
            @Override
            public void run() {
                friends.getVpFriendsMembership(new Response<FriendsMembershipStatus>() {
                    @Override
                    public void onFinished(ServiceResult<FriendsMembershipStatus> result) {
                        handleResult(GET_VP_FRIENDS_MEMBERGHIP, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void getFriendDetail(Priority priority, final Integer registeredFriendId, Callback2<FriendDetail> request) {
        // Overload with only the registered id; it calls the one-argument service method and
        // reports under the same GET_FRIEND_DETAIL name as the two-id overload.
        PrioritizedRequest req = new PrioritizedRequest(GET_FRIEND_DETAIL) {
            @Override
            public void run() {
                friends.getFriendDetail(registeredFriendId, new Response<FriendDetail>() {
                    @Override
                    public void onFinished(ServiceResult<FriendDetail> result) {
                        handleResult(GET_FRIEND_DETAIL, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void searchFriend(Priority priority, final Integer itemIndex, final Integer itemCnt, Callback2<SearchedFriends> request) {
        // Search without a number; it shares the SEARCH_FRIEND name with the other overload, so
        // the request name alone does not tell the two apart.
        PrioritizedRequest req = new PrioritizedRequest(SEARCH_FRIEND) {
            @Override
            public void run() {
                friends.searchFriend(itemIndex, itemCnt, new Response<SearchedFriends>() {
                    @Override
                    public void onFinished(ServiceResult<SearchedFriends> result) {
                        handleResult(SEARCH_FRIEND, result, request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void declineFriendship(Priority priority, final Integer friendMemberId, Callback2<Object> request) {
        // Declining, requesting, accepting and quitting share one shape: the member id goes to the
        // matching Friends method, and the Void result is converted with copyResultStatus before
        // handleResult.
        PrioritizedRequest req = new PrioritizedRequest(DECLINE_FRIENDSHIP) {
            @Override
            public void run() {
                friends.declineFriendship(friendMemberId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult(DECLINE_FRIENDSHIP, AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void requestFriendship(Priority priority, final Integer friendMemberId, Callback2<Object> request) {
        // Same shape as declineFriendship, under the requestFriendship name.
        PrioritizedRequest req = new PrioritizedRequest(REQUEST_FRIENDSHIP) {
            @Override
            public void run() {
                friends.requestFriendship(friendMemberId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult(REQUEST_FRIENDSHIP, AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);

    }

    @Override
    public void acceptFriendship(Priority priority, final Integer friendMemberId, Callback2<Object> request) {
        // Same shape, under the acceptFriendship name.
        PrioritizedRequest req = new PrioritizedRequest(ACCEPT_FRIENDSHIP) {
            @Override
            public void run() {
                friends.acceptFriendship(friendMemberId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult(ACCEPT_FRIENDSHIP, AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void quitFriendship(Priority priority, final Integer friendMemberId, Callback2<Object> request) {
        // Same shape, under the quitFriendship name.
        PrioritizedRequest req = new PrioritizedRequest(QUIT_FRIENDSHIP) {
            @Override
            public void run() {
                friends.quitFriendship(friendMemberId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult(QUIT_FRIENDSHIP, AppUtils.copyResultStatus(result), request);
                    }
                });
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }


}
