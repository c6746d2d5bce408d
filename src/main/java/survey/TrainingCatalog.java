/*
 * Defines the fixed sequence of survey questions as one static list named programs. The list mixes
 * shared singleton questions with configurable ones built in place. The configurable ones take a
 * string key, resource ids for a title and often a subtitle, and a list of icon or text options.
 * The list is created once, when the class is first initialised, and every reader gets that same
 * list object. A question's position in it is the only ordering the code records.
 */
package survey;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.survey.question.SingleLevelOptionQuestion;
import app.survey.question.TileOptionQuestion;
import app.survey.question.TrainBoostQuestion;
import app.survey.question.TrainingTimeQuestion;
import app.survey.question.DiscoverQuestion;
import app.survey.question.EnterAgeQuestion;
import app.survey.question.RecoveryQuestion;
import app.survey.question.ForgivenessStatQuestion;
import app.survey.question.GenderQuestion;
import app.survey.question.GenderShortListQuestion;
import app.survey.question.GenderVerticalListQuestion;
import app.survey.question.IqLevelQuestion;
import app.survey.question.MindGrowthQuestion;
import app.survey.question.MultiOptionQuestion;
import app.survey.question.PeopleQuestion;
import app.survey.question.SurveyQuestion;
import app.survey.question.ReadyPlanQuestion;
import app.survey.question.AgeQuestion;
import app.survey.question.BrainActivityProfile;
import app.survey.question.BrainZoneQuestion;
import app.survey.question.CloudOptionQuestion;
import app.survey.question.CompletePlanQuestion;
import app.survey.question.CreatingPlanQuestion;
import app.survey.question.SingleOptionQuestion;
import app.ui.option.IconOption;
import app.ui.option.TextOption;

/**
 * Serves only as a holder for the static programs list. It is abstract and has no instance
 * members, so it is read as TrainingCatalog.programs. The sequence opens with DISCOVER and
 * RANGE_AGE and ends with BRAIN_ACTIVITY, TRAINING_TIME, CREATING_PLAN and PERSONALIZED_PLAN. Age
 * is asked twice: as RANGE_AGE near the start and as EnterAgeQuestion.AGE after RecoveryQuestion.
 * Some text resource ids recur across questions, so editing one of those strings changes several
 * questions at once. The last option of goal, of the cloud question and of memory_skills share one
 * label id. The adhd options reuse two labels from train_brain. The first option label of
 * quick_thinking also ends peak_productivity and regularity.
 */
public abstract class TrainingCatalog {
    /**
     * The list order is the only sequence recorded here, so inserting or moving an entry shifts
     * every later position. Entries ending in INSTANCE are shared single objects, while
     * IqLevelQuestion is created fresh. The string keys given to the configurable questions are
     * all distinct. The tile questions quick_thinking, recall_word, forget_names, find_keys and
     * distracted repeat the same four icon options. The level questions use_brain and
     * concentration_level repeat another set of four. language and math_problems repeat the same
     * five text options. Each entry builds its own option objects, so editing one copy leaves the
     * others as they are. The MultiOptionQuestion entries pass every constructor argument. goal
     * and motivation allow two picks, goal with colourful icons; memory_skills and games have no
     * subtitle and allow every option.
     */
    public static final List<SurveyQuestion> programs = CollectionsKt.listOf(new SurveyQuestion[]{DiscoverQuestion.DISCOVER, AgeQuestion.RANGE_AGE, new MultiOptionQuestion("goal", 2131820825, 2131820821, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165888, 2131821367), new IconOption(2131165882, 2131821365), new IconOption(2131165899, 2131820725), new IconOption(2131165883, 2131820816), new IconOption(2131165898, 2131821156), new IconOption(2131165891, 2131821730)}), true, 2), new CloudOptionQuestion(CollectionsKt.listOf(new TextOption[]{new TextOption(2131821573), new TextOption(2131820707), new TextOption(2131821786), new TextOption(2131820958), new TextOption(2131820923), new TextOption(2131821004), new TextOption(2131821998), new TextOption(2131821378), new TextOption(2131821371), new TextOption(2131821730)})), PeopleQuestion.PEOPLE, new TileOptionQuestion("train_brain", 2131821104, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165889, 2131822159), new IconOption(2131165893, 2131821694)})), new TileOptionQuestion("use_10", 2131821752, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165903, 2131822063), new IconOption(2131165904, 2131821673)})), TrainBoostQuestion.TRAIN_BOOST, new SingleLevelOptionQuestion("use_brain", 2131822126, CollectionsKt.listOf(new IconOption[]{new IconOption(2131166645, 2131821754), new IconOption(2131166646, 2131821755), new IconOption(2131166647, 2131821756), new IconOption(2131166648, 2131821757)})), BrainZoneQuestion.TARGET_ZONE, GenderQuestion.GENDER, new GenderShortListQuestion("peak_productivity", 2131822144, CollectionsKt.listOf(new TextOption[]{new TextOption(2131821601), new TextOption(2131821386), new TextOption(2131821720), new TextOption(2131821682)})), new MultiOptionQuestion("motivation", 2131822138, 2131820821, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165774, 2131821581), new IconOption(2131166922, 2131821999), new IconOption(2131166820, 2131821876), new IconOption(2131166671, 2131821961), new IconOption(2131166654, 2131821369), new IconOption(2131166860, 2131820952), new IconOption(2131165808, 2131820831)}), false, 2), new TileOptionQuestion("quick_thinking", 2131821103, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165897, 2131821682), new IconOption(2131165886, 2131821827), new IconOption(2131165887, 2131821977), new IconOption(2131165890, 2131821714)})), new GenderShortListQuestion("regularity", 2131821149, CollectionsKt.listOf(new TextOption[]{new TextOption(2131821021), new TextOption(2131821718), new TextOption(2131821717), new TextOption(2131821719), new TextOption(2131821682)})), new TileOptionQuestion("recall_word", 2131821066, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165897, 2131821682), new IconOption(2131165886, 2131821827), new IconOption(2131165887, 2131821977), new IconOption(2131165890, 2131821714)})), new TileOptionQuestion("forget_names", 2131821151, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165897, 2131821682), new IconOption(2131165886, 2131821827), new IconOption(2131165887, 2131821977), new IconOption(2131165890, 2131821714)})), ForgivenessStatQuestion.NOT_ALONE_NAME, new MultiOptionQuestion("memory_skills", 2131822149, null, CollectionsKt.listOf(new IconOption[]{new IconOption(2131166891, 2131821857), new IconOption(2131165769, 2131821056), new IconOption(2131166635, 2131821740), new IconOption(2131165790, 2131820955), new IconOption(2131166882, 2131821372), new IconOption(2131165774, 2131821730)}), false, 6), new GenderVerticalListQuestion("language", 2131821146, CollectionsKt.listOf(new TextOption[]{new TextOption(2131821063), new TextOption(2131822156), new TextOption(2131821062), new TextOption(2131821158), new TextOption(2131821102)})), new GenderVerticalListQuestion("math_problems", 2131821145, CollectionsKt.listOf(new TextOption[]{new TextOption(2131821063), new TextOption(2131822156), new TextOption(2131821062), new TextOption(2131821158), new TextOption(2131821102)})), new TileOptionQuestion("find_keys", 2131821020, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165897, 2131821682), new IconOption(2131165886, 2131821827), new IconOption(2131165887, 2131821977), new IconOption(2131165890, 2131821714)})), new MultiOptionQuestion("games", 2131820989, null, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165804, 2131820815), new IconOption(2131165803, 2131820814), new IconOption(2131165730, 2131820720), new IconOption(2131165793, 2131820775), new IconOption(2131166865, 2131822006)}), false, 5), RecoveryQuestion.INSTANCE, EnterAgeQuestion.AGE, MindGrowthQuestion.SUMMARY_GROWTH, CompletePlanQuestion.INTRO_TO, new SingleOptionQuestion("adhd", 2131820988, 2131822038, CollectionsKt.listOf(new TextOption[]{new TextOption(2131822159), new TextOption(2131821159), new TextOption(2131821694), new TextOption(2131821157)})), new TileOptionQuestion("distracted", 2131821150, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165897, 2131821682), new IconOption(2131165886, 2131821827), new IconOption(2131165887, 2131821977), new IconOption(2131165890, 2131821714)})), new SingleOptionQuestion("archetype", 2131822134, null, CollectionsKt.listOf(new TextOption[]{new TextOption(2131821112), new TextOption(2131821582), new TextOption(2131821300), new TextOption(2131821833), new TextOption(2131821024), new TextOption(2131821414), new TextOption(2131820776), new TextOption(2131821340), new TextOption(2131821920), new TextOption(2131821895), new TextOption(2131820924), new TextOption(2131821511)})), new GenderVerticalListQuestion("perfect_day", 2131822141, CollectionsKt.listOf(new TextOption[]{new TextOption(2131820579), new TextOption(2131821979), new TextOption(2131821048), new TextOption(2131820724)})), new IqLevelQuestion(), new SingleLevelOptionQuestion("concentration_level", 2131822135, CollectionsKt.listOf(new IconOption[]{new IconOption(2131166645, 2131821754), new IconOption(2131166646, 2131821755), new IconOption(2131166647, 2131821756), new IconOption(2131166648, 2131821757)})), new TileOptionQuestion("problem_solving", 2131822137, CollectionsKt.listOf(new IconOption[]{new IconOption(2131165881, 2131820723), new IconOption(2131165894, 2131821584), new IconOption(2131165885, 2131821022), new IconOption(2131165892, 2131821790)})), BrainActivityProfile.BRAIN_ACTIVITY, TrainingTimeQuestion.TRAINING_TIME, CreatingPlanQuestion.CREATING_PLAN, ReadyPlanQuestion.PERSONALIZED_PLAN});
}
