/*
 * Drives the course room view through CourseRoomModel requests. Each request subscribes on the io
 * scheduler, delivers on the Android main thread and adds its Disposable to the inherited
 * mCompositeDisposable. Most methods call onLoading first, then onLoadSuccess when a reply arrives
 * or onLoadFailed on error. Only replies with code 200 reach the matching view callback; others
 * show the server message as a short toast. loadCourseDownload instead saves a URL's file through
 * KdApplication.downloadManager into a kdwx folder under external storage's download directory.
 */
package com.kd.education.presenter.course;

import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;
import com.kd.education.KdApplication;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.CourseDownData;
import com.kd.education.bean.course.CourseRoomDetailData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.courseroom.Contract;
import com.kd.education.model.CourseRoomModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class CourseDetailPresenter extends BasePresenter<Contract.ICourseRoomView> implements Contract.ICourseRoomPresenter {
    /**
     * One CourseRoomModel per presenter; every request in this class goes through it.
     */
    Contract.ICourseRoomModel iCourseRoomModel = new CourseRoomModel();
    String TAG = "下载";

    @Override
    public void courseRoomDetail(int courseId) {
        // Shows no loading state, and onError is empty, so a failed request leaves the view
        // unchanged.
        iCourseRoomModel.loadCourseRoomDetail(courseId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CourseRoomDetailData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription in mCompositeDisposable, the same container every
                // request in this class uses.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(CourseRoomDetailData data) {
                // Only code 200 reaches onCourseRoomDetail; any other code toasts the reply's
                // message.
                if (data != null && data.getCode() == 200) {
                    getView().onCourseRoomDetail(data);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void courseRoomListDetail(int courseId, int pageNum, int pageSize) {
        // Loading ends in onNext through onLoadSuccess, or in onError through onLoadFailed.
        getView().onLoading();
        // pageNum and pageSize go to the model unchanged; no bounds are checked here.
        iCourseRoomModel.loadCourseRoomListDetail(courseId, pageNum, pageSize).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CourseRoomListDetailData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(CourseRoomListDetailData data) {
                // onLoadSuccess runs before the code check, so a non-200 reply still leaves the
                // loading state before its toast.
                getView().onLoadSuccess();
                if (data.getCode() == 200) {
                    getView().onCourseRoomListDetail(data);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error ends loading with no toast or message.
                getView().onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 提交反馈
     */
    @Override
    public void feedBackSubmit(String imageUrl, String content, String options, int roomId, int courseId) {
        getView().onLoading();
        // Arguments pass to the model as given; no field is checked here.
        iCourseRoomModel.loadFeedBackSubmit(imageUrl, content, options, roomId, courseId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MessageData data) {
                // This handler forwards the reply whatever its code, and before onLoadSuccess, so
                // any code check happens in the view.
                getView().onFeedBackSubmit(data);
                getView().onLoadSuccess();
            }

            @Override
            public void onError(Throwable e) {
                getView().onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 反馈图片上传
     */
    @Override
    public void loadUploadData(String filePath) {
        getView().onLoading();
        // filePath is handed to the model as is. The upload result reaches onUploadData only with
        // code 200.
        iCourseRoomModel.loadUploadData(filePath).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FeedBackUploadData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(FeedBackUploadData data) {
                getView().onLoadSuccess();
                if (data.getCode() == 200) {
                    getView().onUploadData(data);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取下载链接
     */
    @Override
    public void loadCourseDown(int roomId) {
        getView().onLoading();
        // Returns CourseDownData; onCourseDown gets it only on code 200, and any other code is
        // toasted.
        iCourseRoomModel.loadCourseDown(roomId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CourseDownData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(CourseDownData data) {
                getView().onLoadSuccess();
                if (data.getCode() == 200) {
                    getView().onCourseDown(data);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载功能
     */
    @Override
    public void loadCourseDownload(final String url) {
        // In this method, the loading state ends in onDownloadSuccess or onDownloadFailed, or at
        // once when the download folder cannot be made.
        getView().onLoading();
        try {
            // The path joins isExistDir's folder with the text after the URL's last slash. For
            // example, "a/b/video.mp4" gives "<folder>/video.mp4". With no slash, lastIndexOf is
            // -1, so the whole URL becomes the file name.
            DownloadInfo info = new DownloadInfo.Builder()//构建DownloadInfo
                    .setUrl(url)
                    .setPath(isExistDir("kdwx") + "/" + url.substring(url.lastIndexOf("/") + 1))
                    .build();
            // Only success and failure act. Start, wait, pause, progress and removal are ignored,
            // so the view gets no progress updates.
            info.setDownloadListener(new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onWaited() {
                }

                @Override
                public void onPaused() {
                }

                @Override
                public void onDownloading(long progress, long size) {
                }

                @Override
                public void onRemoved() {
                }

                @Override
                public void onDownloadSuccess() {
                    // One of the two places where loading ends for a started download; each shows
                    // its own short toast.
                    getView().onLoadSuccess();
                    ToastUtils.showShort("下载成功");
                }

                @Override
                public void onDownloadFailed(DownloadException e) {
                    getView().onLoadFailed();
                    ToastUtils.showShort("下载失败");
                }
            });
            // The request goes to the app-wide downloadManager held statically in KdApplication.
            KdApplication.downloadManager.download(info);
        } catch (IOException e) {
            // This IOException comes from isExistDir, whose createNewFile can throw, and the
            // download is then never queued.
            e.printStackTrace();
            getView().onLoadFailed();
            ToastUtils.showShort("下载失败");
        }

    }

    /**
     * 回放直播间进入直播间
     *
     * @param roomId
     */
    @Override
    public void loadJoinLiveRoom(int roomId) {
        // Same pattern as loadCourseDown: loading first, then JoinRoomData goes to onJoinLiveRoom
        // only with code 200.
        getView().onLoading();
        iCourseRoomModel.loadJoinLiveRoom(roomId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JoinRoomData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(JoinRoomData data) {
                getView().onLoadSuccess();
                if (data.getCode() == 200) {
                    getView().onJoinLiveRoom(data);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Builds <external storage>/download/<saveDir> and creates missing folders with mkdirs. mkdirs
     * also returns false when the folder already exists. createNewFile then returns false for that
     * existing path without throwing, but throws IOException if the parent is missing. The
     * absolute path is returned in every non-throwing case.
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download/", saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }
}
