package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetConsumeHistoryListReq: a request bean the pay code puts in a billing message. */
public class GetConsumeHistoryListReq {
    private String identityID;
    private String fromDate;
    private String toDate;
    private String startNote;
    private String noteNo;
    public String getIdentityID() { return identityID; }
    public void setIdentityID(String identityID) { this.identityID = identityID; }
    public String getFromDate() { return fromDate; }
    public void setFromDate(String fromDate) { this.fromDate = fromDate; }
    public String getToDate() { return toDate; }
    public void setToDate(String toDate) { this.toDate = toDate; }
    public String getStartNote() { return startNote; }
    public void setStartNote(String startNote) { this.startNote = startNote; }
    public String getNoteNo() { return noteNo; }
    public void setNoteNo(String noteNo) { this.noteNo = noteNo; }
}
