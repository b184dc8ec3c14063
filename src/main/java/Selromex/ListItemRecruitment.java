/*
 * Holds one recruitment posting as seventeen strings, set once by the constructor and read back
 * through getters; with no setters, an instance does not change after it is built.
 */
package Selromex;

public class ListItemRecruitment {
   private String hid;
   private String companyName;
   private String Education;
   private String jobRole;
   private String Batch;
   private String Branch;
   private String Experience;
   private String Location;
    private String status;

    /**
     * Arguments are positional strings in this fixed order, so nothing stops, say, ctc and lastReg
     * from being swapped; a new field must go into the same slot here and at the call site. No
     * argument is checked, so a null is stored as given.
     */
    public ListItemRecruitment(String hid, String companyName, String education, String jobRole, String batch, String branch, String experience, String location, String status, String link, String ctc, String lastReg, String percentage, String curDate, String hclick,String visit,String image) {
        this.hid = hid;
        this.companyName = companyName;
        Education = education;
        this.jobRole = jobRole;
        Batch = batch;
        Branch = branch;
        Experience = experience;
        Location = location;
        this.status = status;
        Link = link;
        Ctc = ctc;
        LastReg = lastReg;
        Percentage = percentage;
        CurDate=curDate;
        this.hclick=hclick;
        this.visit=visit;
        this.image=image;
    }

    private String Link;
    private String Ctc;
    private String LastReg;
    private String Percentage;
    private String CurDate;
    private String hclick;
    private String visit;
    private String image;


    public String getHid() {
        return hid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEducation() {
        return Education;
    }

    public String getJobRole() {
        return jobRole;
    }

    public String getBatch() {
        return Batch;
    }

    public String getBranch() {
        return Branch;
    }

    public String getExperience() {
        return Experience;
    }

    public String getLocation() {
        return Location;
    }

    /**
     * The row adapter treats "0" as expired; any other value leaves the apply card showing.
     */
    public String getStatus() {
        return status;
    }

    public String getLink() {
        return Link;
    }

    public String getCtc() {
        return Ctc;
    }

    public String getLastReg() {
        return LastReg;
    }

    public String getPercentage() {
        return Percentage;
    }

    /**
     * The row adapter shows only the first ten characters of this value.
     */
    public String getCurDate(){ return CurDate; }

    public String getHclick() { return hclick; }

    public String getVisit() {
        return visit;
    }

    public String getImage() {
        return image;
    }
}
