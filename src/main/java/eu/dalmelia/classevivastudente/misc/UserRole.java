package eu.dalmelia.classevivastudente.misc;

import eu.dalmelia.classevivastudente.models.students.User;

/**
 * Conveniency representation of a role that a classeviva user could assume.
 * <p>
 * The role is based on the identity code provided by classeviva.
 * </p>
 *
 */
public enum UserRole {

    STUDENTI("students"), FAMIGLIA("family"), DEMO("demo");

    final String label;

    UserRole(String label) {
        this.label = label;
    }

    /**
     * Retrieves the {@link UserRole} corresponding up to the content of the given
     * {@link User} instance.
     *
     * @param user user instance to retrieve role from.
     * @return {@link UserRole} corresponding up to the role of the user.
     */
    public static UserRole fromUser(User user) {

        UserRole role;

        if(user == null) {
            role = DEMO;
        } else {
            String identity = user.getIdentity();

            // Family is checked before student. The identity needs at least two characters to be
            // recognised.
            if(identity != null && CodeUtils.isFamilyCode(identity)) {
                role = UserRole.FAMIGLIA;
            } else if(identity != null && CodeUtils.isStudentCode(identity)) {
                role = UserRole.STUDENTI;
            } else {
                // A null identity or an unknown prefix counts as DEMO, the same as a null user.
                role = UserRole.DEMO;
            }
        }

        return role;
    }

    @Override
    public String toString() {
        // Returns the label ("students", "family", "demo"), not the constant name.
        return label;
    }
}
