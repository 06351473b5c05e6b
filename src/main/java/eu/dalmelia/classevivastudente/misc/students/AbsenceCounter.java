/*
 * Tallies a list of absences into four counters by type code. All counting happens once in the
 * constructor, and the getters only read the results afterwards.
 */
package eu.dalmelia.classevivastudente.misc.students;

import eu.dalmelia.classevivastudente.models.students.students.Absence;

import java.util.List;

public class AbsenceCounter {

    private int absenceCount, lateCount, entryCount, exitCount;

    public AbsenceCounter(List<Absence> absenceList) {
        for(Absence absence : absenceList) {
            // Entries with a null type are skipped, and any other type value matches no case, so
            // neither is counted anywhere.
            if(absence.getType() != null) {
                switch(absence.getType()) {
                    case ABA0:{
                        // The pre-increment bumps the field and the setter stores that same value
                        // back, so each matching entry adds one; three ABA0 entries give an
                        // absence count of 3.
                        setAbsenceCount(++absenceCount);
                    }
                    break;
                    case ABR0:{
                        setLateCount(++lateCount);
                    }
                    break;
                    case ABR1:{
                        setEntryCount(++entryCount);
                    }
                    break;
                    case ABU0:{
                        setExitCount(++exitCount);
                    }
                    break;
                }
            }
        }
    }

    public int getAbsenceCount() {
        return absenceCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public int getExitCount() {
        return exitCount;
    }

    private void setAbsenceCount(int absenceCount) {
        this.absenceCount = absenceCount;
    }

    private void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    private void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    private void setExitCount(int exitCount) {
        this.exitCount = exitCount;
    }
}
