package eu.dalmelia.classevivastudente.misc;

/**
 * Enum that represents the different registers supported by this project
 *
 */
public enum RegisterType {
    /**
     * Only the codes are stored in preferences, so changing a code breaks values that were already
     * saved.
     */
    INALPI(2), DIARIO20(3), SMARTY(4), CLASSEVIVA(-1), NO_DIARIO(-2);

    final int code;

    RegisterType(int code) {
        this.code = code;
    }

    /**
     * Return the {@link RegisterType} associated with the given code, or null if there's no match.
     * @param code int code representing the {@link RegisterType}.
     * @return the {@link RegisterType} associated with the given code, or null if there's no match.
     */
    public static RegisterType getValue(int code) {

        RegisterType type;

        // NO_DIARIO is not matched here, so its code -2 maps to null, the same as an unknown code.
        if(DIARIO20.getCode() == code) {
            type = DIARIO20;
        } else if(SMARTY.getCode() == code) {
            type = SMARTY;
        } else if(INALPI.getCode() == code) {
            type = INALPI;
        } else if(CLASSEVIVA.getCode() == code) {
            type = CLASSEVIVA;
        } else {
            type = null;
        }

        return type;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {

        String result;

        switch (code) {
            case 2:
                result = "Inalpi";
                break;
            case 3:
                result = "Diario 2.0";
                break;
            case 4:
                result = "Smarty";
                break;
            case -1:
                result = "Classeviva";
                break;
            // NO_DIARIO and any unknown code print as an empty string.
            default:
                result = "";
                break;
        }

        return result;
    }
}
