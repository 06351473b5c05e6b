/*
 * Maps Android layout resource ids to the binding classes that wrap views inflated from those
 * layouts, for the androidx data binding library. A static SparseIntArray turns each R.layout id
 * into a local number from 1 to 86. getDataBinder uses that number to pick one of two switch
 * methods, which check the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching binding class. getLayoutId goes the other way, from a tag string back
 * to an R.layout id, through a HashMap that is built the first time it is needed. The constants,
 * both tables and the switch cases must all list the same layouts, and collectDependencies returns
 * three further mappers, built fresh on each call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dalmelia.classevivastudente.databinding.ActivityAddPeopleBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityAddTimetableBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityAgendaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityAssenzeritardiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityBachecaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityBachecaDetailBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityContenutiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityDidatticaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityDocumentsBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityDrawBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityGraphBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityHomeworkBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityHomeworkDetailBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityInalpiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityLessonsBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityLoaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityLoginInalpiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityMainBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityMeetingsBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityNoteBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityNoteDetailBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityOrarioBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityPeopleBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityPreferenceBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityQrBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityRegistroBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityRemoveAccountBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityValutazioniBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ActivityWebBindingImpl;
import eu.dalmelia.classevivastudente.databinding.DialogAttachmentTextBindingImpl;
import eu.dalmelia.classevivastudente.databinding.EmptyHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentAvgBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentBarcodeBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentContentJalvefenBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentGraphGradeBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentMeetingBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentPeriodoBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentQrcodeBindingImpl;
import eu.dalmelia.classevivastudente.databinding.FragmentSpBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAddPlusBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAgendaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAgendaHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAltriContenutiJalvefenBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaCalendarBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAssenzaStatsBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemAttachmentBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemBachecaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemColloquiGeneraliRegistroBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemColloquiIndividualiRegistroBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemColorDialogBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemContentBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemDiaryDialogBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemDidatticaContentBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemDidatticaTeacherBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemDocumentBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemGeneralMeetingBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemHeaderPeopleBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemHomeworkBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemHourPositionBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemInalpiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemIndividualMeetingBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemLastSkillsBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemLessonSectionBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemLessonTitleBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemLezioneBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemMateriaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemMeetingHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemMeetingSubjectBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemNotaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemNotaDateBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemNotaHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemJalvefenAssenzaBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemJalvefenHeaderBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemPeopleBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemPlusBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemRemoveAccountBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemVersionBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemVotoBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemVotoDetailBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemVotoRecentiBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemVotoRegistroBindingImpl;
import eu.dalmelia.classevivastudente.databinding.ItemWeekBindingImpl;
import eu.dalmelia.classevivastudente.databinding.LayoutAssenzeRegistroBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every lookup goes through the two static tables. Callers pass R.layout
 * ids in, the class works with local ids from 1 to 86, and each call ends in a binding, null or an
 * exception.
 */
public class ViewDataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any 0 as an unknown layout. The ids must stay contiguous and unique,
   * because the dispatch divides (id - 1) by 50 and each group's switch matches them exactly.
   */
  private static final int LAYOUT_ACTIVITYADDPEOPLE = 1;
  private static final int LAYOUT_ACTIVITYADDTIMETABLE = 2;
  private static final int LAYOUT_ACTIVITYAGENDA = 3;
  private static final int LAYOUT_ACTIVITYASSENZERITARDI = 4;
  private static final int LAYOUT_ACTIVITYBACHECA = 5;
  private static final int LAYOUT_ACTIVITYBACHECADETAIL = 6;
  private static final int LAYOUT_ACTIVITYCONTENUTI = 7;
  private static final int LAYOUT_ACTIVITYDIDATTICA = 8;
  private static final int LAYOUT_ACTIVITYDOCUMENTS = 9;
  private static final int LAYOUT_ACTIVITYDRAW = 10;
  private static final int LAYOUT_ACTIVITYGRAPH = 11;
  private static final int LAYOUT_ACTIVITYHOMEWORK = 12;
  private static final int LAYOUT_ACTIVITYHOMEWORKDETAIL = 13;
  private static final int LAYOUT_ACTIVITYINALPI = 14;
  private static final int LAYOUT_ACTIVITYLESSONS = 15;
  private static final int LAYOUT_ACTIVITYLOADER = 16;
  private static final int LAYOUT_ACTIVITYLOGININALPI = 17;
  private static final int LAYOUT_ACTIVITYMAIN = 18;
  private static final int LAYOUT_ACTIVITYMEETINGS = 19;
  private static final int LAYOUT_ACTIVITYNOTE = 20;
  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 21;
  private static final int LAYOUT_ACTIVITYORARIO = 22;
  private static final int LAYOUT_ACTIVITYPEOPLE = 23;
  private static final int LAYOUT_ACTIVITYPREFERENCE = 24;
  private static final int LAYOUT_ACTIVITYQR = 25;
  private static final int LAYOUT_ACTIVITYREGISTRO = 26;
  private static final int LAYOUT_ACTIVITYREMOVEACCOUNT = 27;
  private static final int LAYOUT_ACTIVITYVALUTAZIONI = 28;
  private static final int LAYOUT_ACTIVITYWEB = 29;
  private static final int LAYOUT_DIALOGATTACHMENTTEXT = 30;
  private static final int LAYOUT_EMPTYHEADER = 31;
  private static final int LAYOUT_FRAGMENTAVG = 32;
  private static final int LAYOUT_FRAGMENTBARCODE = 33;
  /**
   * This constant is the one paired with fragment_content_jalvefen, both in layoutIds and in
   * createBindingGroupOne. The pairing is by value, so a rename does no harm as long as the put
   * and the case still use the same constant.
   */
  private static final int LAYOUT_FRAGMENTCONTENTPANORAMICA = 34;
  private static final int LAYOUT_FRAGMENTGRAPHGRADE = 35;
  private static final int LAYOUT_FRAGMENTMEETING = 36;
  /**
   * Paired with fragment_jalvefen in layoutIds and in the group-one switch; as with every constant
   * here, only the number 37 matters at run time.
   */
  private static final int LAYOUT_FRAGMENTPANORAMICA = 37;
  private static final int LAYOUT_FRAGMENTPERIODO = 38;
  private static final int LAYOUT_FRAGMENTQRCODE = 39;
  private static final int LAYOUT_FRAGMENTSP = 40;
  private static final int LAYOUT_ITEMADDPLUS = 41;
  private static final int LAYOUT_ITEMAGENDA = 42;
  private static final int LAYOUT_ITEMAGENDAHEADER = 43;
  private static final int LAYOUT_ITEMALTRICONTENUTIPANORAMICA = 44;
  private static final int LAYOUT_ITEMASSENZA = 45;
  private static final int LAYOUT_ITEMASSENZACALENDAR = 46;
  private static final int LAYOUT_ITEMASSENZAHEADER = 47;
  private static final int LAYOUT_ITEMASSENZASTATS = 48;
  private static final int LAYOUT_ITEMATTACHMENT = 49;
  /**
   * Value 50 is the highest id the dispatch sends to createBindingGroupOne: (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_ITEMBACHECA = 50;
  /**
   * Value 51 is the first id routed to createBindingGroupTwo, since (51 - 1) / 50 = 1. If this
   * layout's case were moved into the first switch without renumbering, getDataBinder would call
   * the second group and get null back.
   */
  private static final int LAYOUT_ITEMCOLLOQUIGENERALIREGISTRO = 51;
  private static final int LAYOUT_ITEMCOLLOQUIINDIVIDUALIREGISTRO = 52;
  private static final int LAYOUT_ITEMCOLORDIALOG = 53;
  private static final int LAYOUT_ITEMCONTENT = 54;
  private static final int LAYOUT_ITEMDIARYDIALOG = 55;
  private static final int LAYOUT_ITEMDIDATTICACONTENT = 56;
  private static final int LAYOUT_ITEMDIDATTICATEACHER = 57;
  private static final int LAYOUT_ITEMDOCUMENT = 58;
  private static final int LAYOUT_ITEMGENERALMEETING = 59;
  private static final int LAYOUT_ITEMHEADERPEOPLE = 60;
  private static final int LAYOUT_ITEMHOMEWORK = 61;
  private static final int LAYOUT_ITEMHOURPOSITION = 62;
  private static final int LAYOUT_ITEMINALPI = 63;
  private static final int LAYOUT_ITEMINDIVIDUALMEETING = 64;
  private static final int LAYOUT_ITEMLASTSKILLS = 65;
  private static final int LAYOUT_ITEMLESSONSECTION = 66;
  private static final int LAYOUT_ITEMLESSONTITLE = 67;
  private static final int LAYOUT_ITEMLEZIONE = 68;
  private static final int LAYOUT_ITEMMATERIA = 69;
  private static final int LAYOUT_ITEMMEETINGHEADER = 70;
  private static final int LAYOUT_ITEMMEETINGSUBJECT = 71;
  private static final int LAYOUT_ITEMNOTA = 72;
  private static final int LAYOUT_ITEMNOTADATE = 73;
  private static final int LAYOUT_ITEMNOTAHEADER = 74;
  /**
   * This constant and the next are paired with item_jalvefen_assenza and item_jalvefen_header. The
   * group-two cases that use them test tags and build classes named after those layouts.
   */
  private static final int LAYOUT_ITEMPANORAMICAASSENZA = 75;
  private static final int LAYOUT_ITEMPANORAMICAHEADER = 76;
  private static final int LAYOUT_ITEMPEOPLE = 77;
  private static final int LAYOUT_ITEMPLUS = 78;
  private static final int LAYOUT_ITEMREMOVEACCOUNT = 79;
  private static final int LAYOUT_ITEMVERSION = 80;
  private static final int LAYOUT_ITEMVOTO = 81;
  private static final int LAYOUT_ITEMVOTODETAIL = 82;
  private static final int LAYOUT_ITEMVOTORECENTI = 83;
  private static final int LAYOUT_ITEMVOTOREGISTRO = 84;
  private static final int LAYOUT_ITEMWEEK = 85;
  /**
   * Highest local id. A layout with an id up to 100 needs a new constant, a layoutIds entry, a
   * case in createBindingGroupTwo and a layoutTags entry. Id 101 gives (101 - 1) / 50 = 2, which
   * neither getDataBinder switch handles, so it would fall through to null until a third group
   * method and a case 2 are added.
   */
  private static final int LAYOUT_LAYOUTASSENZEREGISTRO = 86;

  /**
   * Keys are R.layout ids and values are the local ids above, sized for its 86 entries.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the put
   * calls below has no effect on lookups.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(86);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // If two puts shared a key, the later one would replace the earlier, so each layout must
    // appear exactly once.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_add_people, LAYOUT_ACTIVITYADDPEOPLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_add_timetable, LAYOUT_ACTIVITYADDTIMETABLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_agenda, LAYOUT_ACTIVITYAGENDA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_assenzeritardi, LAYOUT_ACTIVITYASSENZERITARDI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_bacheca, LAYOUT_ACTIVITYBACHECA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_bacheca_detail, LAYOUT_ACTIVITYBACHECADETAIL);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_contenuti, LAYOUT_ACTIVITYCONTENUTI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_didattica, LAYOUT_ACTIVITYDIDATTICA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_documents, LAYOUT_ACTIVITYDOCUMENTS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_draw, LAYOUT_ACTIVITYDRAW);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_graph, LAYOUT_ACTIVITYGRAPH);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_homework_detail, LAYOUT_ACTIVITYHOMEWORKDETAIL);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_inalpi, LAYOUT_ACTIVITYINALPI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_lessons, LAYOUT_ACTIVITYLESSONS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_loader, LAYOUT_ACTIVITYLOADER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_login_inalpi, LAYOUT_ACTIVITYLOGININALPI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_meetings, LAYOUT_ACTIVITYMEETINGS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_orario, LAYOUT_ACTIVITYORARIO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_people, LAYOUT_ACTIVITYPEOPLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_preference, LAYOUT_ACTIVITYPREFERENCE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_qr, LAYOUT_ACTIVITYQR);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_registro, LAYOUT_ACTIVITYREGISTRO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_remove_account, LAYOUT_ACTIVITYREMOVEACCOUNT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_valutazioni, LAYOUT_ACTIVITYVALUTAZIONI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.dialog_attachment_text, LAYOUT_DIALOGATTACHMENTTEXT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.empty_header, LAYOUT_EMPTYHEADER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_avg, LAYOUT_FRAGMENTAVG);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    // The resource fragment_content_jalvefen maps to the constant
    // LAYOUT_FRAGMENTCONTENTPANORAMICA; the names differ, but only the value 34 is stored.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_content_jalvefen, LAYOUT_FRAGMENTCONTENTPANORAMICA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_graph_grade, LAYOUT_FRAGMENTGRAPHGRADE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_meeting, LAYOUT_FRAGMENTMEETING);
    // The resource fragment_jalvefen is stored under local id 37 through
    // LAYOUT_FRAGMENTPANORAMICA.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_jalvefen, LAYOUT_FRAGMENTPANORAMICA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_periodo, LAYOUT_FRAGMENTPERIODO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.fragment_sp, LAYOUT_FRAGMENTSP);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_add_plus, LAYOUT_ITEMADDPLUS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_agenda, LAYOUT_ITEMAGENDA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_agenda_header, LAYOUT_ITEMAGENDAHEADER);
    // The resource item_altri_contenuti_jalvefen is stored under local id 44, which keeps it in
    // group one.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_altri_contenuti_jalvefen, LAYOUT_ITEMALTRICONTENUTIPANORAMICA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_assenza, LAYOUT_ITEMASSENZA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_assenza_calendar, LAYOUT_ITEMASSENZACALENDAR);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_assenza_header, LAYOUT_ITEMASSENZAHEADER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_assenza_stats, LAYOUT_ITEMASSENZASTATS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_bacheca, LAYOUT_ITEMBACHECA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_colloqui_generali_registro, LAYOUT_ITEMCOLLOQUIGENERALIREGISTRO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_colloqui_individuali_registro, LAYOUT_ITEMCOLLOQUIINDIVIDUALIREGISTRO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_color_dialog, LAYOUT_ITEMCOLORDIALOG);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_content, LAYOUT_ITEMCONTENT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_diary_dialog, LAYOUT_ITEMDIARYDIALOG);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_didattica_content, LAYOUT_ITEMDIDATTICACONTENT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_didattica_teacher, LAYOUT_ITEMDIDATTICATEACHER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_general_meeting, LAYOUT_ITEMGENERALMEETING);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_header_people, LAYOUT_ITEMHEADERPEOPLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_homework, LAYOUT_ITEMHOMEWORK);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_hour_position, LAYOUT_ITEMHOURPOSITION);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_inalpi, LAYOUT_ITEMINALPI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_individual_meeting, LAYOUT_ITEMINDIVIDUALMEETING);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_last_skills, LAYOUT_ITEMLASTSKILLS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_lesson_section, LAYOUT_ITEMLESSONSECTION);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_lesson_title, LAYOUT_ITEMLESSONTITLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_lezione, LAYOUT_ITEMLEZIONE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_materia, LAYOUT_ITEMMATERIA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_meeting_header, LAYOUT_ITEMMEETINGHEADER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_meeting_subject, LAYOUT_ITEMMEETINGSUBJECT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_nota, LAYOUT_ITEMNOTA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_nota_date, LAYOUT_ITEMNOTADATE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_nota_header, LAYOUT_ITEMNOTAHEADER);
    // The resource item_jalvefen_assenza is stored under local id 75, and the next line stores
    // item_jalvefen_header under 76; both go to group two.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_jalvefen_assenza, LAYOUT_ITEMPANORAMICAASSENZA);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_jalvefen_header, LAYOUT_ITEMPANORAMICAHEADER);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_people, LAYOUT_ITEMPEOPLE);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_plus, LAYOUT_ITEMPLUS);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_remove_account, LAYOUT_ITEMREMOVEACCOUNT);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_version, LAYOUT_ITEMVERSION);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_voto, LAYOUT_ITEMVOTO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_voto_detail, LAYOUT_ITEMVOTODETAIL);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_voto_recenti, LAYOUT_ITEMVOTORECENTI);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_voto_registro, LAYOUT_ITEMVOTOREGISTRO);
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.item_week, LAYOUT_ITEMWEEK);
    // Last entry. The table now holds 86 keys, matching both the constant range and the 86 tags in
    // InnerLayoutIdLookup.
    layoutIds.put(eu.dalmelia.classevivastudente.R.layout.layout_assenze_registro, LAYOUT_LAYOUTASSENZEREGISTRO);
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already translated the resource id
   * and rejected a null tag, so this method only checks that the tag matches the layout exactly
   * and then passes the component and root view to the matching constructor. A known id with the
   * wrong tag throws IllegalArgumentException; an id outside 1 to 50 matches no case and returns
   * null.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every arm ends in either return or throw, so no arm falls through into the next one even
    // though none has a break.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDPEOPLE: {
        // The tag is fixed for each layout: "layout/", then the layout name, then "_0". Calling
        // equals on the literal means the test cannot throw even on a null tag, although
        // getDataBinder has already excluded null.
        if ("layout/activity_add_people_0".equals(tag)) {
          // Reached only after the tag check, so each binding constructor receives a root view
          // whose tag names its own layout.
          return new ActivityAddPeopleBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, means a caller never receives a binding for a
        // view whose tag names a different layout. The message shows the tag that arrived, for
        // example "Received: layout/activity_main_0" if a view from activity_main was passed with
        // this layout's id.
        throw new IllegalArgumentException("The tag for activity_add_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTIMETABLE: {
        if ("layout/activity_add_timetable_0".equals(tag)) {
          return new ActivityAddTimetableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_timetable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGENDA: {
        if ("layout/activity_agenda_0".equals(tag)) {
          return new ActivityAgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSENZERITARDI: {
        if ("layout/activity_assenzeritardi_0".equals(tag)) {
          return new ActivityAssenzeritardiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assenzeritardi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACHECA: {
        if ("layout/activity_bacheca_0".equals(tag)) {
          return new ActivityBachecaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bacheca is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACHECADETAIL: {
        if ("layout/activity_bacheca_detail_0".equals(tag)) {
          return new ActivityBachecaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bacheca_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENUTI: {
        if ("layout/activity_contenuti_0".equals(tag)) {
          return new ActivityContenutiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contenuti is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIDATTICA: {
        if ("layout/activity_didattica_0".equals(tag)) {
          return new ActivityDidatticaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_didattica is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENTS: {
        if ("layout/activity_documents_0".equals(tag)) {
          return new ActivityDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAW: {
        if ("layout/activity_draw_0".equals(tag)) {
          return new ActivityDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAPH: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new ActivityGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORK: {
        if ("layout/activity_homework_0".equals(tag)) {
          return new ActivityHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKDETAIL: {
        if ("layout/activity_homework_detail_0".equals(tag)) {
          return new ActivityHomeworkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINALPI: {
        if ("layout/activity_inalpi_0".equals(tag)) {
          return new ActivityInalpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inalpi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONS: {
        if ("layout/activity_lessons_0".equals(tag)) {
          return new ActivityLessonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lessons is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADER: {
        if ("layout/activity_loader_0".equals(tag)) {
          return new ActivityLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGININALPI: {
        if ("layout/activity_login_inalpi_0".equals(tag)) {
          return new ActivityLoginInalpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_inalpi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main is local id 18, so (18 - 1) / 50 = 0 routes it here. Its tag must be
          // exactly layout/activity_main_0, and any other string, even one that differs only in
          // its suffix, is rejected.
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGS: {
        if ("layout/activity_meetings_0".equals(tag)) {
          return new ActivityMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meetings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTE: {
        if ("layout/activity_note_0".equals(tag)) {
          return new ActivityNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTEDETAIL: {
        if ("layout/activity_note_detail_0".equals(tag)) {
          return new ActivityNoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORARIO: {
        if ("layout/activity_orario_0".equals(tag)) {
          return new ActivityOrarioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orario is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEOPLE: {
        if ("layout/activity_people_0".equals(tag)) {
          return new ActivityPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREFERENCE: {
        if ("layout/activity_preference_0".equals(tag)) {
          return new ActivityPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQR: {
        if ("layout/activity_qr_0".equals(tag)) {
          return new ActivityQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRO: {
        if ("layout/activity_registro_0".equals(tag)) {
          return new ActivityRegistroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEACCOUNT: {
        if ("layout/activity_remove_account_0".equals(tag)) {
          return new ActivityRemoveAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVALUTAZIONI: {
        if ("layout/activity_valutazioni_0".equals(tag)) {
          return new ActivityValutazioniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_valutazioni is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGATTACHMENTTEXT: {
        if ("layout/dialog_attachment_text_0".equals(tag)) {
          return new DialogAttachmentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_attachment_text is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYHEADER: {
        if ("layout/empty_header_0".equals(tag)) {
          return new EmptyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVG: {
        if ("layout/fragment_avg_0".equals(tag)) {
          return new FragmentAvgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_avg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARCODE: {
        if ("layout/fragment_barcode_0".equals(tag)) {
          return new FragmentBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
      }
      // Local id 34: the resource fragment_content_jalvefen is bound by
      // FragmentContentJalvefenBindingImpl, even though the constant has a different name.
      case  LAYOUT_FRAGMENTCONTENTPANORAMICA: {
        if ("layout/fragment_content_jalvefen_0".equals(tag)) {
          return new FragmentContentJalvefenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_jalvefen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRAPHGRADE: {
        if ("layout/fragment_graph_grade_0".equals(tag)) {
          return new FragmentGraphGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_graph_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETING: {
        if ("layout/fragment_meeting_0".equals(tag)) {
          return new FragmentMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
      }
      // Local id 37: the resource fragment_jalvefen is bound by FragmentJalvefenBindingImpl, and
      // its tag follows the layout name, not the constant name.
      case  LAYOUT_FRAGMENTPANORAMICA: {
        if ("layout/fragment_jalvefen_0".equals(tag)) {
          return new FragmentJalvefenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jalvefen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERIODO: {
        if ("layout/fragment_periodo_0".equals(tag)) {
          return new FragmentPeriodoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_periodo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_qrcode_0".equals(tag)) {
          return new FragmentQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSP: {
        if ("layout/fragment_sp_0".equals(tag)) {
          return new FragmentSpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDPLUS: {
        if ("layout/item_add_plus_0".equals(tag)) {
          return new ItemAddPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGENDA: {
        if ("layout/item_agenda_0".equals(tag)) {
          return new ItemAgendaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGENDAHEADER: {
        if ("layout/item_agenda_header_0".equals(tag)) {
          return new ItemAgendaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALTRICONTENUTIPANORAMICA: {
        if ("layout/item_altri_contenuti_jalvefen_0".equals(tag)) {
          return new ItemAltriContenutiJalvefenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_altri_contenuti_jalvefen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSENZA: {
        if ("layout/item_assenza_0".equals(tag)) {
          return new ItemAssenzaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assenza is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSENZACALENDAR: {
        if ("layout/item_assenza_calendar_0".equals(tag)) {
          return new ItemAssenzaCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assenza_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSENZAHEADER: {
        if ("layout/item_assenza_header_0".equals(tag)) {
          return new ItemAssenzaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assenza_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSENZASTATS: {
        if ("layout/item_assenza_stats_0".equals(tag)) {
          return new ItemAssenzaStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assenza_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENT: {
        if ("layout/item_attachment_0".equals(tag)) {
          return new ItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
      }
      // Last case of group one (id 50); the next id, 51, is handled by createBindingGroupTwo.
      case  LAYOUT_ITEMBACHECA: {
        if ("layout/item_bacheca_0".equals(tag)) {
          return new ItemBachecaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bacheca is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder divides by 50 first and never
    // calls this method with such an id.
    return null;
  }

  /**
   * Follows the same pattern as createBindingGroupOne for local ids 51 to 86: an exact tag match,
   * then the binding constructor, otherwise IllegalArgumentException. Splitting the layouts across
   * two methods keeps each switch to at most 50 arms, and any new layout with an id up to 100
   * belongs here.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 1 to 50 have no case here and would return null, so the dispatch in getDataBinder must
    // send only ids 51 and above.
    switch(internalId) {
      // Local id 51, the lowest routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMCOLLOQUIGENERALIREGISTRO: {
        if ("layout/item_colloqui_generali_registro_0".equals(tag)) {
          return new ItemColloquiGeneraliRegistroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloqui_generali_registro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLOQUIINDIVIDUALIREGISTRO: {
        if ("layout/item_colloqui_individuali_registro_0".equals(tag)) {
          return new ItemColloquiIndividualiRegistroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloqui_individuali_registro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLORDIALOG: {
        if ("layout/item_color_dialog_0".equals(tag)) {
          return new ItemColorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENT: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIARYDIALOG: {
        if ("layout/item_diary_dialog_0".equals(tag)) {
          return new ItemDiaryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diary_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIDATTICACONTENT: {
        if ("layout/item_didattica_content_0".equals(tag)) {
          return new ItemDidatticaContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_didattica_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIDATTICATEACHER: {
        if ("layout/item_didattica_teacher_0".equals(tag)) {
          return new ItemDidatticaTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_didattica_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCUMENT: {
        if ("layout/item_document_0".equals(tag)) {
          return new ItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENERALMEETING: {
        if ("layout/item_general_meeting_0".equals(tag)) {
          return new ItemGeneralMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_general_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERPEOPLE: {
        if ("layout/item_header_people_0".equals(tag)) {
          return new ItemHeaderPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORK: {
        if ("layout/item_homework_0".equals(tag)) {
          return new ItemHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOURPOSITION: {
        if ("layout/item_hour_position_0".equals(tag)) {
          return new ItemHourPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hour_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINALPI: {
        if ("layout/item_inalpi_0".equals(tag)) {
          return new ItemInalpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inalpi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDIVIDUALMEETING: {
        if ("layout/item_individual_meeting_0".equals(tag)) {
          return new ItemIndividualMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_individual_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTSKILLS: {
        if ("layout/item_last_skills_0".equals(tag)) {
          return new ItemLastSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONSECTION: {
        if ("layout/item_lesson_section_0".equals(tag)) {
          return new ItemLessonSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONTITLE: {
        if ("layout/item_lesson_title_0".equals(tag)) {
          return new ItemLessonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEZIONE: {
        if ("layout/item_lezione_0".equals(tag)) {
          return new ItemLezioneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lezione is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATERIA: {
        if ("layout/item_materia_0".equals(tag)) {
          return new ItemMateriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_materia is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGHEADER: {
        if ("layout/item_meeting_header_0".equals(tag)) {
          return new ItemMeetingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGSUBJECT: {
        if ("layout/item_meeting_subject_0".equals(tag)) {
          return new ItemMeetingSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTA: {
        if ("layout/item_nota_0".equals(tag)) {
          return new ItemNotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nota is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTADATE: {
        if ("layout/item_nota_date_0".equals(tag)) {
          return new ItemNotaDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nota_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTAHEADER: {
        if ("layout/item_nota_header_0".equals(tag)) {
          return new ItemNotaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nota_header is invalid. Received: " + tag);
      }
      // Local ids 75 and 76 (this case and the next) bind the item_jalvefen layouts through
      // constants with PANORAMICA in their names. The tags and classes follow the layout names.
      case  LAYOUT_ITEMPANORAMICAASSENZA: {
        if ("layout/item_jalvefen_assenza_0".equals(tag)) {
          return new ItemJalvefenAssenzaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jalvefen_assenza is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPANORAMICAHEADER: {
        if ("layout/item_jalvefen_header_0".equals(tag)) {
          return new ItemJalvefenHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jalvefen_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEOPLE: {
        if ("layout/item_people_0".equals(tag)) {
          return new ItemPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUS: {
        if ("layout/item_plus_0".equals(tag)) {
          return new ItemPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOVEACCOUNT: {
        if ("layout/item_remove_account_0".equals(tag)) {
          return new ItemRemoveAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remove_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERSION: {
        if ("layout/item_version_0".equals(tag)) {
          return new ItemVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTO: {
        if ("layout/item_voto_0".equals(tag)) {
          return new ItemVotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voto is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTODETAIL: {
        if ("layout/item_voto_detail_0".equals(tag)) {
          return new ItemVotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voto_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTORECENTI: {
        if ("layout/item_voto_recenti_0".equals(tag)) {
          return new ItemVotoRecentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voto_recenti is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTOREGISTRO: {
        if ("layout/item_voto_registro_0".equals(tag)) {
          return new ItemVotoRegistroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voto_registro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEK: {
        if ("layout/item_week_0".equals(tag)) {
          return new ItemWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
      }
      // Local id 86, the highest in use: (86 - 1) / 50 = 1 still selects this group.
      case  LAYOUT_LAYOUTASSENZEREGISTRO: {
        if ("layout/layout_assenze_registro_0".equals(tag)) {
          return new LayoutAssenzeRegistroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_assenze_registro is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 86, which the dispatch in getDataBinder does not pass
    // here.
    return null;
  }

  /**
   * Single-root path: it converts the R.layout id to a local id, requires a tag, then lets
   * (localId - 1) / 50 choose the switch. For example, activity_main has local id 18, so 17 / 50 =
   * 0 selects createBindingGroupOne; item_week has local id 85, so 84 / 50 = 1 selects
   * createBindingGroupTwo. A layout not in layoutIds returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and no constant is 0, so a result of 0 can
    // only mean the layout is not in this class's table.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only after this test, so views from layouts outside the table are not
    // required to carry one.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so whichever group method runs compares this same
      // value against its expected string.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException, which is different from the
      // IllegalArgumentException the group methods throw when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        // A quotient of 0 covers local ids 1 to 50.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // A quotient of 1 covers local ids 51 to 100, of which 51 to 86 are in use.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layouts end here with null, as does any quotient above 1.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array, and otherwise reads the tag
   * from the first view only. For every local id in this table it returns null once the tag check
   * passes, so no binding is built through this path; the layouts listed here are bound through
   * the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first avoids reading views[0] from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation, and the same rule that 0 means unknown, as the single-view
    // overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of any later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The grouping mirrors the single-view overload, but both arms return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
      }
    }
    // An unknown layout id also returns null, as does a quotient above 1.
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/item_voto_0" to the R.layout id with the same name.
   * An unknown tag gives 0 rather than null, so the result fits the int return type.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested lookup class is touched, so a null never causes the
    // tag table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes it and runs its static block, so the
    // 86-entry map is built on the first non-null lookup, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
    // Unboxing happens only when tmpVal is non-null, so an unknown tag returns 0 instead of
    // raising a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns three other mappers in a new list on every call: the androidx base-adapter mapper
   * first, then two mappers from the app's own packages. Each call creates fresh instances, so a
   * caller that wants to reuse them has to keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.modules.ResourceDataBinderMapper());
    result.add(new app.databinding2.LoginDataBinderMapper());
    return result;
  }

  /**
   * Keeps the tag-to-resource table in its own class so that, under Java's class-initialization
   * rules, it is built only when getLayoutId first reads layoutTags. Code that only calls
   * getDataBinder never triggers that work.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 86 gives a table of 128 buckets with a resize threshold of 96 at the
     * default 0.75 load factor, so the 86 puts below fit without rehashing. Each key must match,
     * character for character, the tag literal tested in the two group methods.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(86);

    static {
      // Each key has the form "layout/<name>_0" and each value is the R.layout id with the same
      // name, so getLayoutId and getDataBinder agree. A tag resolved here leads back, through
      // layoutIds, to the case whose tag check it passes.
      layoutTags.put("layout/activity_add_people_0", eu.dalmelia.classevivastudente.R.layout.activity_add_people);
      layoutTags.put("layout/activity_add_timetable_0", eu.dalmelia.classevivastudente.R.layout.activity_add_timetable);
      layoutTags.put("layout/activity_agenda_0", eu.dalmelia.classevivastudente.R.layout.activity_agenda);
      layoutTags.put("layout/activity_assenzeritardi_0", eu.dalmelia.classevivastudente.R.layout.activity_assenzeritardi);
      layoutTags.put("layout/activity_bacheca_0", eu.dalmelia.classevivastudente.R.layout.activity_bacheca);
      layoutTags.put("layout/activity_bacheca_detail_0", eu.dalmelia.classevivastudente.R.layout.activity_bacheca_detail);
      layoutTags.put("layout/activity_contenuti_0", eu.dalmelia.classevivastudente.R.layout.activity_contenuti);
      layoutTags.put("layout/activity_didattica_0", eu.dalmelia.classevivastudente.R.layout.activity_didattica);
      layoutTags.put("layout/activity_documents_0", eu.dalmelia.classevivastudente.R.layout.activity_documents);
      layoutTags.put("layout/activity_draw_0", eu.dalmelia.classevivastudente.R.layout.activity_draw);
      layoutTags.put("layout/activity_graph_0", eu.dalmelia.classevivastudente.R.layout.activity_graph);
      layoutTags.put("layout/activity_homework_0", eu.dalmelia.classevivastudente.R.layout.activity_homework);
      layoutTags.put("layout/activity_homework_detail_0", eu.dalmelia.classevivastudente.R.layout.activity_homework_detail);
      layoutTags.put("layout/activity_inalpi_0", eu.dalmelia.classevivastudente.R.layout.activity_inalpi);
      layoutTags.put("layout/activity_lessons_0", eu.dalmelia.classevivastudente.R.layout.activity_lessons);
      layoutTags.put("layout/activity_loader_0", eu.dalmelia.classevivastudente.R.layout.activity_loader);
      layoutTags.put("layout/activity_login_inalpi_0", eu.dalmelia.classevivastudente.R.layout.activity_login_inalpi);
      layoutTags.put("layout/activity_main_0", eu.dalmelia.classevivastudente.R.layout.activity_main);
      layoutTags.put("layout/activity_meetings_0", eu.dalmelia.classevivastudente.R.layout.activity_meetings);
      layoutTags.put("layout/activity_note_0", eu.dalmelia.classevivastudente.R.layout.activity_note);
      layoutTags.put("layout/activity_note_detail_0", eu.dalmelia.classevivastudente.R.layout.activity_note_detail);
      layoutTags.put("layout/activity_orario_0", eu.dalmelia.classevivastudente.R.layout.activity_orario);
      layoutTags.put("layout/activity_people_0", eu.dalmelia.classevivastudente.R.layout.activity_people);
      layoutTags.put("layout/activity_preference_0", eu.dalmelia.classevivastudente.R.layout.activity_preference);
      layoutTags.put("layout/activity_qr_0", eu.dalmelia.classevivastudente.R.layout.activity_qr);
      layoutTags.put("layout/activity_registro_0", eu.dalmelia.classevivastudente.R.layout.activity_registro);
      layoutTags.put("layout/activity_remove_account_0", eu.dalmelia.classevivastudente.R.layout.activity_remove_account);
      layoutTags.put("layout/activity_valutazioni_0", eu.dalmelia.classevivastudente.R.layout.activity_valutazioni);
      layoutTags.put("layout/activity_web_0", eu.dalmelia.classevivastudente.R.layout.activity_web);
      layoutTags.put("layout/dialog_attachment_text_0", eu.dalmelia.classevivastudente.R.layout.dialog_attachment_text);
      layoutTags.put("layout/empty_header_0", eu.dalmelia.classevivastudente.R.layout.empty_header);
      layoutTags.put("layout/fragment_avg_0", eu.dalmelia.classevivastudente.R.layout.fragment_avg);
      layoutTags.put("layout/fragment_barcode_0", eu.dalmelia.classevivastudente.R.layout.fragment_barcode);
      // The key for fragment_content_jalvefen leads to the resource whose local constant is
      // LAYOUT_FRAGMENTCONTENTPANORAMICA (34).
      layoutTags.put("layout/fragment_content_jalvefen_0", eu.dalmelia.classevivastudente.R.layout.fragment_content_jalvefen);
      layoutTags.put("layout/fragment_graph_grade_0", eu.dalmelia.classevivastudente.R.layout.fragment_graph_grade);
      layoutTags.put("layout/fragment_meeting_0", eu.dalmelia.classevivastudente.R.layout.fragment_meeting);
      // The key for fragment_jalvefen leads to the resource whose local constant is
      // LAYOUT_FRAGMENTPANORAMICA (37).
      layoutTags.put("layout/fragment_jalvefen_0", eu.dalmelia.classevivastudente.R.layout.fragment_jalvefen);
      layoutTags.put("layout/fragment_periodo_0", eu.dalmelia.classevivastudente.R.layout.fragment_periodo);
      layoutTags.put("layout/fragment_qrcode_0", eu.dalmelia.classevivastudente.R.layout.fragment_qrcode);
      layoutTags.put("layout/fragment_sp_0", eu.dalmelia.classevivastudente.R.layout.fragment_sp);
      layoutTags.put("layout/item_add_plus_0", eu.dalmelia.classevivastudente.R.layout.item_add_plus);
      layoutTags.put("layout/item_agenda_0", eu.dalmelia.classevivastudente.R.layout.item_agenda);
      layoutTags.put("layout/item_agenda_header_0", eu.dalmelia.classevivastudente.R.layout.item_agenda_header);
      layoutTags.put("layout/item_altri_contenuti_jalvefen_0", eu.dalmelia.classevivastudente.R.layout.item_altri_contenuti_jalvefen);
      layoutTags.put("layout/item_assenza_0", eu.dalmelia.classevivastudente.R.layout.item_assenza);
      layoutTags.put("layout/item_assenza_calendar_0", eu.dalmelia.classevivastudente.R.layout.item_assenza_calendar);
      layoutTags.put("layout/item_assenza_header_0", eu.dalmelia.classevivastudente.R.layout.item_assenza_header);
      layoutTags.put("layout/item_assenza_stats_0", eu.dalmelia.classevivastudente.R.layout.item_assenza_stats);
      layoutTags.put("layout/item_attachment_0", eu.dalmelia.classevivastudente.R.layout.item_attachment);
      layoutTags.put("layout/item_bacheca_0", eu.dalmelia.classevivastudente.R.layout.item_bacheca);
      layoutTags.put("layout/item_colloqui_generali_registro_0", eu.dalmelia.classevivastudente.R.layout.item_colloqui_generali_registro);
      layoutTags.put("layout/item_colloqui_individuali_registro_0", eu.dalmelia.classevivastudente.R.layout.item_colloqui_individuali_registro);
      layoutTags.put("layout/item_color_dialog_0", eu.dalmelia.classevivastudente.R.layout.item_color_dialog);
      layoutTags.put("layout/item_content_0", eu.dalmelia.classevivastudente.R.layout.item_content);
      layoutTags.put("layout/item_diary_dialog_0", eu.dalmelia.classevivastudente.R.layout.item_diary_dialog);
      layoutTags.put("layout/item_didattica_content_0", eu.dalmelia.classevivastudente.R.layout.item_didattica_content);
      layoutTags.put("layout/item_didattica_teacher_0", eu.dalmelia.classevivastudente.R.layout.item_didattica_teacher);
      layoutTags.put("layout/item_document_0", eu.dalmelia.classevivastudente.R.layout.item_document);
      layoutTags.put("layout/item_general_meeting_0", eu.dalmelia.classevivastudente.R.layout.item_general_meeting);
      layoutTags.put("layout/item_header_people_0", eu.dalmelia.classevivastudente.R.layout.item_header_people);
      layoutTags.put("layout/item_homework_0", eu.dalmelia.classevivastudente.R.layout.item_homework);
      layoutTags.put("layout/item_hour_position_0", eu.dalmelia.classevivastudente.R.layout.item_hour_position);
      layoutTags.put("layout/item_inalpi_0", eu.dalmelia.classevivastudente.R.layout.item_inalpi);
      layoutTags.put("layout/item_individual_meeting_0", eu.dalmelia.classevivastudente.R.layout.item_individual_meeting);
      layoutTags.put("layout/item_last_skills_0", eu.dalmelia.classevivastudente.R.layout.item_last_skills);
      layoutTags.put("layout/item_lesson_section_0", eu.dalmelia.classevivastudente.R.layout.item_lesson_section);
      layoutTags.put("layout/item_lesson_title_0", eu.dalmelia.classevivastudente.R.layout.item_lesson_title);
      layoutTags.put("layout/item_lezione_0", eu.dalmelia.classevivastudente.R.layout.item_lezione);
      layoutTags.put("layout/item_materia_0", eu.dalmelia.classevivastudente.R.layout.item_materia);
      layoutTags.put("layout/item_meeting_header_0", eu.dalmelia.classevivastudente.R.layout.item_meeting_header);
      layoutTags.put("layout/item_meeting_subject_0", eu.dalmelia.classevivastudente.R.layout.item_meeting_subject);
      layoutTags.put("layout/item_nota_0", eu.dalmelia.classevivastudente.R.layout.item_nota);
      layoutTags.put("layout/item_nota_date_0", eu.dalmelia.classevivastudente.R.layout.item_nota_date);
      layoutTags.put("layout/item_nota_header_0", eu.dalmelia.classevivastudente.R.layout.item_nota_header);
      layoutTags.put("layout/item_jalvefen_assenza_0", eu.dalmelia.classevivastudente.R.layout.item_jalvefen_assenza);
      layoutTags.put("layout/item_jalvefen_header_0", eu.dalmelia.classevivastudente.R.layout.item_jalvefen_header);
      layoutTags.put("layout/item_people_0", eu.dalmelia.classevivastudente.R.layout.item_people);
      layoutTags.put("layout/item_plus_0", eu.dalmelia.classevivastudente.R.layout.item_plus);
      layoutTags.put("layout/item_remove_account_0", eu.dalmelia.classevivastudente.R.layout.item_remove_account);
      layoutTags.put("layout/item_version_0", eu.dalmelia.classevivastudente.R.layout.item_version);
      layoutTags.put("layout/item_voto_0", eu.dalmelia.classevivastudente.R.layout.item_voto);
      layoutTags.put("layout/item_voto_detail_0", eu.dalmelia.classevivastudente.R.layout.item_voto_detail);
      layoutTags.put("layout/item_voto_recenti_0", eu.dalmelia.classevivastudente.R.layout.item_voto_recenti);
      layoutTags.put("layout/item_voto_registro_0", eu.dalmelia.classevivastudente.R.layout.item_voto_registro);
      layoutTags.put("layout/item_week_0", eu.dalmelia.classevivastudente.R.layout.item_week);
      // Last of the 86 entries. A layout added elsewhere in this class without a matching key here
      // would still bind through getDataBinder, but getLayoutId would return 0 for its tag.
      layoutTags.put("layout/layout_assenze_registro_0", eu.dalmelia.classevivastudente.R.layout.layout_assenze_registro);
    }
  }
}
