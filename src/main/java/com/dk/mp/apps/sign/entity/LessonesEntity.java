/*
 * Plain data holder for one lesson row, filled by Gson in HttpUtils.getLessonesList from the
 * response's data array with JSON keys matched to field names, and serialized back to JSON by
 * LessonesAdapter for the "info" extra.
 */
package com.dk.mp.apps.sign.entity;

public class LessonesEntity {
    private String classId;
    /**
     * LessonesAdapter calls equals on this, so it must be non-null: "0" enables sign-in, "1" marks
     * it ended, and any other value is treated as not yet started.
     */
    private String status;
    private String courseId;
    private String shijian;
    private String teacherName;
    private String classRoom;
    private String kcmc;
    private String qiandaolv;
    private String deptId;
    private String jieciId;
    /**
     * These two ints stay 0 when the JSON lacks their keys, while the String fields stay null.
     */
    private int sdrs;
    private int ydrs;
    private String teacherId;

    public String getJieciId() {
        return jieciId;
    }

    public void setJieciId(String jieciId) {
        this.jieciId = jieciId;
    }

    public int getSdrs() {
        return sdrs;
    }

    public void setSdrs(int sdrs) {
        this.sdrs = sdrs;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getQiandaolv() {
        return qiandaolv;
    }

    public void setQiandaolv(String qiandaolv) {
        this.qiandaolv = qiandaolv;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getYdrs() {
        return ydrs;
    }

    public void setYdrs(int ydrs) {
        this.ydrs = ydrs;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
