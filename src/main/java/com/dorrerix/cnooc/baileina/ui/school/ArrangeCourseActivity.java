/*
 * Schedules a class session. initView seeds the class, tutor and campus ids from the RollCallBean
 * passed in and fills the labels. initData then requests campuses, teachers and classrooms, and
 * each listener refills a pair of index-aligned name and id lists. Tapping a field opens a picker
 * built on first use; it receives the current names list, writes the chosen name into the tapped
 * label and the matching id into a field, and a campus pick requests teachers and rooms again.
 * Saving sends those ids and label texts, then on status "200" posts a RefreshEvent and closes the
 * screen.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.ClassRoomBean;
import com.dorrerix.cnooc.baileina.bean.RollCallBean;
import com.dorrerix.cnooc.baileina.bean.SchoolBean;
import com.dorrerix.cnooc.baileina.bean.TeacherBean;
import com.dorrerix.cnooc.baileina.events.RefreshEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.model.school.SchoolResponse;
import com.dorrerix.cnooc.baileina.model.school.StudentResponse;
import com.dorrerix.cnooc.baileina.model.school.TeacherResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排课界面
 */
public class ArrangeCourseActivity extends BaseActivity {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_tutor)
    TextView tvTutor;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_class_room)
    TextView tvClassRoom;
    @BindView(R.id.tv_conflict)
    TextView tvConflict;
    @BindView(R.id.tv_area)
    TextView tvArea;

    //业务变量
    private String userId = "";
    /**
     * Campus id, first taken from the bean's DepId and then replaced by the campus picker; it is
     * the query key for the teacher and classroom requests.
     */
    private String schoolArea = "";
    /**
     * Stays "" until a room is chosen in the room picker; sent as CRId.
     */
    private String classRoomId = "";
    private String classId = "";
    /**
     * First taken from the bean's AId, overwritten by the tutor picker, and sent as AssistantIds.
     */
    private String tutorId = "";

    //date 和time的Picker
    TimePickerView timePicker, datePicker;

    //教室，校区，导师选择器
    OptionsPickerView schoolPicker, tutorPicker, roomPicker;

    //上级页面传来的数据
    RollCallBean rollCallBean;

    //系统时间
    Date date;

    //校区
    List<String> schoolNames = new ArrayList<>();
    /**
     * Index-aligned with schoolNames: position i in both lists is the same campus, because
     * schoolListener clears and appends to both together and the campus picker reads both with one
     * index.
     */
    List<String> schoolIds = new ArrayList<>();

    //导师老师
    List<String> teacherNames = new ArrayList<>();
    /**
     * roomNames/roomIds and teacherNames/teacherIds are kept as index-aligned pairs in the same
     * way, so a picker index taken from a names list is valid for its ids list.
     */
    List<String> roomNames = new ArrayList<>();
    List<String> roomIds = new ArrayList<>();
    List<String> teacherIds = new ArrayList<>();

    //Listener
    private SubscriberOnNextListener<BaseResponse> commitCourseListener;
    /**
     * Created once in initData and reused; the campus picker passes the same teacher and room
     * listeners again, so reloads refill the same lists.
     */
    private SubscriberOnNextListener<SchoolResponse<List<SchoolBean>>> schoolListener;
    private SubscriberOnNextListener<TeacherResponse<List<TeacherBean>>> teacherLitener;
    private SubscriberOnNextListener<StudentResponse<List<ClassRoomBean>>> classRoomListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_arrange_course;
    }

    @Override
    public void initView() {
        // userId is read from the "baleina_sp" preferences; it is the key for the campus request
        // and is sent as TId on save.
        SPHelper sp = new SPHelper("baleina_sp", this);
        userId = sp.getStringt("userId");
        // The previous screen passes the bean under the key "rollCallBean"; its DepId, AId and
        // CLId seed schoolArea, tutorId and classId.
        rollCallBean = (RollCallBean) getIntent().getSerializableExtra("rollCallBean");
        schoolArea = String.valueOf(rollCallBean.getDepId());
        tutorId = String.valueOf(rollCallBean.getAId());
        classId = String.valueOf(rollCallBean.getCLId());
        // Current time, used only to fill the date label.
        date = new Date(System.currentTimeMillis());

        // Runs after the ids are set, because the requests it sends read userId and schoolArea.
        initData(rollCallBean);


    }

    private void initData(RollCallBean rollCallBean) {
        //设置bean中的数据
        if (rollCallBean != null) {

            tvDate.setText(getDate(date));
            tvClass.setText(rollCallBean.getClassName());
            tvTeacher.setText(rollCallBean.getTName());
            tvArea.setText(rollCallBean.getDepName());
            tvTutor.setText(rollCallBean.getAName());

        }


        // Clears before appending, so a repeated response replaces the lists instead of adding
        // duplicates.
        schoolListener = new SubscriberOnNextListener<SchoolResponse<List<SchoolBean>>>() {

            @Override
            public void onNext(SchoolResponse<List<SchoolBean>> listSchoolResponse) {
                schoolNames.clear();
                schoolIds.clear();
                for (SchoolBean bean : listSchoolResponse.DepartmentInfo) {
                    schoolNames.add(bean.getName());
                    schoolIds.add(String.valueOf(bean.getId()));

                }
            }
        };

        // Feeds the tutor picker; refilled each time a campus is chosen.
        teacherLitener = new SubscriberOnNextListener<TeacherResponse<List<TeacherBean>>>() {

            @Override
            public void onNext(TeacherResponse<List<TeacherBean>> listTeacherResponse) {
                teacherNames.clear();
                teacherIds.clear();
                for (TeacherBean bean : listTeacherResponse.AccountInfo) {
                    teacherNames.add(bean.getName());
                    teacherIds.add(String.valueOf(bean.getId()));
                }
            }
        };

        // Feeds the room picker. Like the teacher list, it is refilled each time a campus is
        // chosen.
        classRoomListener = new SubscriberOnNextListener<StudentResponse<List<ClassRoomBean>>>() {
            @Override
            public void onNext(StudentResponse<List<ClassRoomBean>> listStudentResponse) {

                roomNames.clear();
                roomIds.clear();
                for (ClassRoomBean classRoomBean : listStudentResponse.Result) {
                    roomNames.add(classRoomBean.getName());
                    roomIds.add(String.valueOf(classRoomBean.getId()));
                }
            }
        };

        //获取学校
        RetrofitUtil.getInstance().getSchool(userId, new ProgressSubscriber<>(schoolListener, this));

        //获取老师
        RetrofitUtil.getInstance().getTeacher(schoolArea, new ProgressSubscriber<>(teacherLitener, getBaseContext()));
        //获取教室
        RetrofitUtil.getInstance().getClassRoom(schoolArea, new ProgressSubscriber<>(classRoomListener, this));
    }



    /**
     * One handler for all clickable labels. Each picker writes into the view it was shown for, so
     * the view is passed through.
     */
    @OnClick({R.id.tv_date, R.id.tv_tutor, R.id.tv_start_time, R.id.tv_class_time, R.id.tv_class_room, R.id.tv_conflict, R.id.tv_area,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_date:
                break;
            case R.id.tv_tutor:
                showTutor(view);
                break;
            // Start time and class length share one time picker; the result goes into whichever of
            // the two labels was tapped.
            case R.id.tv_start_time:
                showTime(view);
                break;
            case R.id.tv_class_time:
                showTime(view);
                break;
            case R.id.tv_class_room:
                showRoom(view);
                break;
            case R.id.tv_conflict:
                break;
            case R.id.tv_area:
                showCampus(view);
                break;
            case R.id.tv_save:
                commitCourse();
                break;
        }
    }

    /**
     * The listener is rebuilt on each save tap and is used only by the request sent from that tap.
     */
    private void commitCourse() {
        commitCourseListener = new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only status "200" closes the screen; any other status leaves it open with the
                // fields as they are.
                if (baseResponse.Status.equals("200")){
                    // Posted before finish so that subscribers to RefreshEvent can reload.
                    eventBus.post(new RefreshEvent(true));
                    finish();

                }
            }
        };

        // Sends only when the start time, class length and classroom labels are non-empty;
        // otherwise the tap returns and nothing is sent.
        if(userId!=null&&schoolArea!=null&&!TextUtils.isEmpty(tvStartTime.getText())&&!TextUtils.isEmpty(tvClassTime.getText())
                &&!TextUtils.isEmpty(tvClassRoom.getText())){
            Map<String,Object> map = new HashMap<>();
            map.put("CLId",classId);
            map.put("TId",userId);
            map.put("AssistantIds",tutorId);
            // StartDate and DateLength both carry "HH:mm" text from the time picker, for example
            // "09:30".
            map.put("StartDate",tvStartTime.getText().toString());
            map.put("DateLength",tvClassTime.getText().toString());
            Log.e("time>>>>",tvStartTime.getText().toString()+tvClassTime.getText().toString());
            map.put("CRId",classRoomId);
            map.put("IsCheck","1");
            RetrofitUtil.getInstance().commitCourse(map,new ProgressSubscriber<>(commitCourseListener,this));


        }
    }

    /**
     * 显示日期选择器
     */
    private void showDate(View view) {

        // The date picker is built on the first call and reused after that.
        if (datePicker != null) {
            datePicker.show(view);

        } else {
            newDatePicker();
            datePicker.show(view);
        }
    }

    private void newDatePicker() {
        // Shows year, month and day only; the chosen date is formatted by getDate into the view it
        // was shown for.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView)v).setText(getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }




    /**
     * 教室选择器
     * @param view
     */
    private void showRoom(View view) {
        // setPicker runs before every show, so the picker lists the rooms from the latest
        // response, which may have changed after a campus pick.
        if(roomPicker!=null){
            roomPicker.setPicker(roomNames);
            roomPicker.show(view);
        }else {
            newRommPicker();
            roomPicker.setPicker(roomNames);
            roomPicker.show(view);

        }
    }

    private void newRommPicker() {
        // options1 indexes both roomNames and roomIds, so the label gets the name and classRoomId
        // gets the matching id.
        roomPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = roomNames.get(options1);
                classRoomId = roomIds.get(options1);
                ((TextView)v).setText(text);
            }
        }).setTitleText("教室选择")
                .build();
    }

    /**
     * 显示校区选择器
     *
     * @param view
     */
    private void showCampus(View view) {
        // Like showRoom, this passes the latest campus names before each show.
        if (schoolPicker != null) {

            schoolPicker.setPicker(schoolNames);
            schoolPicker.show(view);

        } else {
            newSchoolPicker();
            schoolPicker.setPicker(schoolNames);
            schoolPicker.show(view);

        }

    }


    /**
     * 显示导师选择器
     *
     * @param view
     */
    private void showTutor(View view) {
        if (tutorPicker != null) {

            tutorPicker.setPicker(teacherNames);
            tutorPicker.show(view);

        } else {
            newTeacherPicker();
            tutorPicker.setPicker(teacherNames);
            tutorPicker.show(view);

        }

    }

    private void newTeacherPicker() {

        // Writes the chosen teacher's name into the label and the id at the same index into
        // tutorId.
        tutorPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = teacherNames.get(options1);
                tutorId = teacherIds.get(options1);
                ((TextView) v).setText(text);

            }
        }).setTitleText("老师选择")
                .build();

    }

    private void newSchoolPicker() {
        // Sets schoolArea from schoolIds at the chosen index before the requests below read it.
        schoolPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = schoolNames.get(options1);
                schoolArea = schoolIds.get(options1);
                ((TextView) v).setText(text);

                // Any campus chosen, the first one too, reloads its teachers and rooms.
                //获取老师
                RetrofitUtil.getInstance().getTeacher(schoolArea, new ProgressSubscriber<>(teacherLitener, getBaseContext()));

                //获取教室
                RetrofitUtil.getInstance().getClassRoom(schoolArea, new ProgressSubscriber<>(classRoomListener, getBaseContext()));

            }
        }).setTitleText("校区选择")
                .build();


    }


    /**
     * 显示TimePicker
     *
     * @param view
     */
    private void showTime(View view) {
        // One picker is built on the first call and reused for both time labels.
        if (timePicker != null) {
            timePicker.show(view);

        } else if (timePicker == null) {

            newTimePicker();
            timePicker.show(view);
        }

    }
    private void newTimePicker() {
        // Only hours and minutes are shown; the result is written as "HH:mm" into the view the
        // picker was shown for.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView)v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();

    }

    //将Date按格式转化成String
    private String getTime(Date date) {

        // 24-hour clock with zero padding, so two in the afternoon and five minutes gives "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * 返回日期格式的String
     *
     * @param date
     * @return
     */
    private String getDate(Date date) {
        //设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Four-digit year, then two-digit month and day, each followed by its Chinese unit
        // character.
        return sdf.format(date);
    }


}
