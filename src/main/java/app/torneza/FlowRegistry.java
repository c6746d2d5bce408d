/*
 * Builds, once when the class is initialized, a fixed ordered catalogue of puzzle steps held in
 * the static list steps. Each step is assembled from integer resource ids through the Builders
 * helpers or the question constructors. Builders.sizedQuestion makes a PuzzleQuestion from a title
 * id, main grid rows, option rows and a single answer id. Builders.dotGridLayout takes rows and an
 * answer id with no title. EquationQuestion mixes ImageItem and EqualSign cells. Nothing here
 * reads or changes the list after it is built, so a step's place in the array literal at the end
 * is its index in steps.
 */
package app.torneza;

import app.billing.Builders;
import app.result.DotGridLayout;
import app.result.EqualSign;
import app.result.AnswerUtils;
import app.result.EquationQuestion;
import app.result.ImageItem;
import app.result.PuzzleLayout;
import app.result.PuzzleQuestion;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract with no constructor or instance members, so it cannot be instantiated directly and only
 * its static steps list is used.
 */
public abstract class FlowRegistry {
    /**
     * Raw List of 40 PuzzleLayout elements: index 0 is step1, index 30 is step31, and indices 31
     * to 39 are the steps built inline in the final listOf call. Being raw, get() yields Object
     * and callers must cast. It is assigned only in the static block, so if any Builders call
     * there throws, class initialization fails with ExceptionInInitializerError. In every step
     * built here, the answer id is also one of that step's option ids, or one of its row ids for
     * dot grids. In step1, for example, 2131166338 is the fourth option.
     */
    public static final List steps;

    static {
        // Each question: title string, main grid rows, option rows, correct option image.
        PuzzleQuestion step1 = Builders.sizedQuestion(2131820818, new ImageItem[][]{
                Builders.imageRow(2131166334, 2131166335, 2131166336),
                Builders.imageRow(2131166337, 2131166338, 2131166339),
                Builders.imageRow(2131166340, 2131166341, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166342, 2131166341, 2131166340, 2131166338)}, 2131166338);

        // Title 2131820819 is used in exactly steps 2 to 10 and 13 to 20, and each of those has
        // two option rows of three ids. Step1 differs: it uses 2131820818 with one row of four.
        // Here answer 2131166434 is the second id of the second option row.
        PuzzleQuestion step2 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166433, 2131166435, 2131166436),
                Builders.imageRow(2131166437, 2131166438, 2131166439),
                Builders.imageRow(2131166440, 2131166441, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166437, 2131166436, 2131166442),
                        Builders.imageRow(2131166439, 2131166434, 2131166433)},
                2131166434);

        // Ids can repeat across the grid and the options: 2131166539 fills two grid cells and is
        // also an option. Only the last argument, 2131166545, marks the correct one.
        PuzzleQuestion step3 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166536, 2131166538, 2131166539),
                Builders.imageRow(2131166540, 2131166539, 2131166541),
                Builders.imageRow(2131166542, 2131166543, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166544, 2131166545, 2131166539),
                        Builders.imageRow(2131166542, 2131166540, 2131166537)},
                2131166545);

        // The options 2131166555 and 2131166561 copy the grid's first column. The answer
        // 2131166558 is the last id of the second option row.
        PuzzleQuestion step4 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166555, 2131166559, 2131166560),
                Builders.imageRow(2131166561, 2131166562, 2131166563),
                Builders.imageRow(2131166564, 2131166565, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166555, 2131166561, 2131166566),
                        Builders.imageRow(2131166556, 2131166557, 2131166558)},
                2131166558);

        // Options 2131166571 and 2131166573 repeat grid cells. The answer 2131166577 sits in the
        // middle of the first option row.
        PuzzleQuestion step5 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166567, 2131166570, 2131166571),
                Builders.imageRow(2131166572, 2131166573, 2131166574),
                Builders.imageRow(2131166575, 2131166576, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166571, 2131166577, 2131166568),
                        Builders.imageRow(2131166573, 2131166569, 2131166567)},
                2131166577);

        // Of the six options, only 2131166586 does not appear in the main grid, and that id is the
        // answer.
        PuzzleQuestion step6 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166578, 2131166579, 2131166580),
                Builders.imageRow(2131166581, 2131166582, 2131166583),
                Builders.imageRow(2131166584, 2131166585, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166580, 2131166586, 2131166583),
                        Builders.imageRow(2131166582, 2131166581, 2131166584)},
                2131166586);

        // Answer 2131166599 is the first option. Option 2131166593 repeats the grid's first-row,
        // third-column cell.
        PuzzleQuestion step7 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166587, 2131166592, 2131166593),
                Builders.imageRow(2131166594, 2131166595, 2131166596),
                Builders.imageRow(2131166597, 2131166598, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166599, 2131166593, 2131166588),
                        Builders.imageRow(2131166589, 2131166590, 2131166591)},
                2131166599);

        // The answer id 2131166600 also appears twice in the main grid, at row one column one and
        // row two column three. So a correct option may match a visible grid cell.
        PuzzleQuestion step8 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166600, 2131166601, 2131166602),
                Builders.imageRow(2131166603, 2131166604, 2131166600),
                Builders.imageRow(2131166605, 2131166602, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166600, 2131166606, 2131166601),
                        Builders.imageRow(2131166605, 2131166604, 2131166607)},
                2131166600);

        // None of the six option ids appear in the main grid. The answer is the first id of the
        // first option row.
        PuzzleQuestion step9 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166608, 2131166614, 2131166615),
                Builders.imageRow(2131166616, 2131166617, 2131166618),
                Builders.imageRow(2131166619, 2131166620, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166621, 2131166609, 2131166610),
                        Builders.imageRow(2131166611, 2131166612, 2131166613)},
                2131166621);

        // Resource ids here are lower than step1's. The list follows the array literal's order,
        // not id order.
        PuzzleQuestion step10 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166229, 2131166234, 2131166235),
                Builders.imageRow(2131166236, 2131166237, 2131166238),
                Builders.imageRow(2131166239, 2131166240, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166241, 2131166230, 2131166236),
                        Builders.imageRow(2131166231, 2131166232, 2131166233)},
                2131166233);

        // The main grid has only two rows, and the second holds two cells. It has one option row
        // of four under title 2131820818, and the answer is the first option.
        PuzzleQuestion step11 = Builders.sizedQuestion(2131820818, new ImageItem[][]{
                Builders.imageRow(2131166242, 2131166243, 2131166244),
                Builders.imageRow(2131166245, 2131166246, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166247, 2131166248, 2131166249, 2131166250)}, 2131166247);

        // Same title and single row of four options as step1 and step11. Here the answer is the
        // last option, 2131166259, and the other three options copy grid cells.
        PuzzleQuestion step12 = Builders.sizedQuestion(2131820818, new ImageItem[][]{
                Builders.imageRow(2131166251, 2131166252, 2131166253),
                Builders.imageRow(2131166254, 2131166255, 2131166256),
                Builders.imageRow(2131166257, 2131166258, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166251, 2131166256, 2131166253, 2131166259)}, 2131166259);

        // The grid cycles the same three ids, shifting them one place per row. Two of them,
        // 2131166260 and 2131166261, also appear as options besides 2131166262. The answer
        // 2131166266 is the third id of the second option row.
        PuzzleQuestion step13 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166260, 2131166261, 2131166262),
                Builders.imageRow(2131166261, 2131166262, 2131166260),
                Builders.imageRow(2131166262, 2131166260, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166263, 2131166261, 2131166260),
                        Builders.imageRow(2131166262, 2131166267, 2131166266)},
                2131166266);

        PuzzleQuestion step14 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166268, 2131166272, 2131166273),
                Builders.imageRow(2131166274, 2131166275, 2131166276),
                Builders.imageRow(2131166277, 2131166278, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166279, 2131166276, 2131166273),
                        Builders.imageRow(2131166269, 2131166270, 2131166271)},
                2131166279);

        PuzzleQuestion step15 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166280, 2131166285, 2131166286),
                Builders.imageRow(2131166287, 2131166288, 2131166289),
                Builders.imageRow(2131166290, 2131166291, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166292, 2131166281, 2131166286),
                        Builders.imageRow(2131166282, 2131166283, 2131166284)},
                2131166284);

        // Answer 2131166296 is the middle of the second option row. Option 2131166303 repeats the
        // grid's last non-shared cell.
        PuzzleQuestion step16 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166293, 2131166297, 2131166298),
                Builders.imageRow(2131166299, 2131166300, 2131166301),
                Builders.imageRow(2131166302, 2131166303, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166304, 2131166294, 2131166295),
                        Builders.imageRow(2131166297, 2131166296, 2131166303)},
                2131166296);

        PuzzleQuestion step17 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166305, 2131166306, 2131166307),
                Builders.imageRow(2131166308, 2131166309, 2131166310),
                Builders.imageRow(2131166311, 2131166312, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166305, 2131166306, 2131166311),
                        Builders.imageRow(2131166308, 2131166310, 2131166313)},
                2131166313);

        PuzzleQuestion step18 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166314, 2131166318, 2131166319),
                Builders.imageRow(2131166320, 2131166321, 2131166322),
                Builders.imageRow(2131166323, 2131166324, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166325, 2131166315, 2131166322),
                        Builders.imageRow(2131166316, 2131166317, 2131166321)},
                2131166316);

        // Id 2131166328 fills three grid cells and is also an option. The answer 2131166333 is the
        // first id of the second option row.
        PuzzleQuestion step19 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166326, 2131166327, 2131166328),
                Builders.imageRow(2131166328, 2131166329, 2131166330),
                Builders.imageRow(2131166331, 2131166328, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166328, 2131166331, 2131166332),
                        Builders.imageRow(2131166333, 2131166326, 2131166327)},
                2131166333);

        PuzzleQuestion step20 = Builders.sizedQuestion(2131820819, new ImageItem[][]{
                Builders.imageRow(2131166343, 2131166347, 2131166348),
                Builders.imageRow(2131166349, 2131166350, 2131166351),
                Builders.imageRow(2131166352, 2131166353, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166354, 2131166349, 2131166350),
                        Builders.imageRow(2131166344, 2131166345, 2131166346)},
                2131166346);

        // The rows are typed AnswerUtils[][], so ImageItem and EqualSign are both AnswerUtils.
        // Each row reads image, image, EqualSign, image, and the second row ends with the shared
        // id 2131166813. The answer is passed as a one-element list of ImageItem, not a bare id.
        // Its id 2131166356 is also the second option of the second row.
        EquationQuestion step21 = new EquationQuestion(new AnswerUtils[][]{
                {new ImageItem(2131166355, false), new ImageItem(2131166357, false), new EqualSign(), new ImageItem(2131166358, false)},
                {new ImageItem(2131166359, false), new ImageItem(2131166360, false), new EqualSign(), new ImageItem(2131166813, false)}},
                new ImageItem[][]{Builders.imageRow(2131166361, 2131166362, 2131166363), Builders.imageRow(2131166364, 2131166356)},
                CollectionsKt.listOf(new ImageItem(2131166356, false)));

        // Title 2131822127 is used for step22, step23, step27 and one inline step, and each has
        // option rows of three and two. Here the main grid is a single row of four cells.
        PuzzleQuestion step22 = Builders.sizedQuestion(2131822127,
                new ImageItem[][]{Builders.imageRow(2131166365, 2131166366, 2131166367, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166368, 2131166369, 2131166370), Builders.imageRow(2131166371, 2131166372)},
                2131166369);

        PuzzleQuestion step23 = Builders.sizedQuestion(2131822127,
                new ImageItem[][]{Builders.imageRow(2131166373, 2131166374, 2131166375, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166376, 2131166377, 2131166378), Builders.imageRow(2131166379, 2131166380)},
                2131166378);

        // Title 2131822147 is used only in this step. Its main grid is one row holding a single
        // cell.
        PuzzleQuestion step24 = Builders.sizedQuestion(2131822147,
                new ImageItem[][]{Builders.imageRow(2131166381)},
                new ImageItem[][]{Builders.imageRow(2131166382, 2131166383, 2131166384), Builders.imageRow(2131166385, 2131166386)},
                2131166386);

        // A dot grid has no title argument and no separate option rows. The answer, 2131166388, is
        // taken from its own rows as the second cell of the first row.
        DotGridLayout step25 = Builders.dotGridLayout(new ImageItem[][]{
                Builders.imageRow(2131166387, 2131166388, 2131166389), Builders.imageRow(2131166390, 2131166391)},
                2131166388);

        DotGridLayout step26 = Builders.dotGridLayout(new ImageItem[][]{
                Builders.imageRow(2131166392, 2131166393, 2131166394), Builders.imageRow(2131166395, 2131166396)},
                2131166393);

        // The main grid is a row of four followed by a row holding only the shared id 2131166813.
        PuzzleQuestion step27 = Builders.sizedQuestion(2131822127, new ImageItem[][]{
                Builders.imageRow(2131166397, 2131166398, 2131166399, 2131166400), Builders.imageRow(2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166401, 2131166402, 2131166403), Builders.imageRow(2131166404, 2131166405)},
                2131166404);

        // Title 2131820822 covers steps 28 to 30, each with two option rows of four. Here the
        // answer 2131166408 ends the first row, and options 2131166416 and 2131166418 repeat grid
        // cells.
        PuzzleQuestion step28 = Builders.sizedQuestion(2131820822, new ImageItem[][]{
                Builders.imageRow(2131166406, 2131166412, 2131166413),
                Builders.imageRow(2131166414, 2131166415, 2131166416),
                Builders.imageRow(2131166417, 2131166418, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166419, 2131166416, 2131166407, 2131166408),
                        Builders.imageRow(2131166418, 2131166409, 2131166410, 2131166411)},
                2131166408);

        PuzzleQuestion step29 = Builders.sizedQuestion(2131820822, new ImageItem[][]{
                Builders.imageRow(2131166420, 2131166425, 2131166426),
                Builders.imageRow(2131166427, 2131166428, 2131166429),
                Builders.imageRow(2131166430, 2131166431, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166432, 2131166429, 2131166421, 2131166422),
                        Builders.imageRow(2131166427, 2131166423, 2131166426, 2131166424)},
                2131166422);

        // Id 2131166443 starts grid rows one and three and is also the first option. The answer is
        // 2131166446.
        PuzzleQuestion step30 = Builders.sizedQuestion(2131820822, new ImageItem[][]{
                Builders.imageRow(2131166443, 2131166447, 2131166448),
                Builders.imageRow(2131166449, 2131166450, 2131166451),
                Builders.imageRow(2131166443, 2131166452, 2131166813)},
                new ImageItem[][]{Builders.imageRow(2131166443, 2131166448, 2131166453, 2131166454),
                        Builders.imageRow(2131166444, 2131166445, 2131166446, 2131166447)},
                2131166446);

        // This step has several correct answers.
        List<Integer> answerIds = CollectionsKt.listOf(new Integer[]{2131166457, 2131166458, 2131166459});
        // The main grid is a single cell. The options are rows of three and two, and three of
        // those five ids, 2131166457 to 2131166459, are answers.
        ImageItem[][] mainRows = {Builders.imageRow(2131166455)};
        ImageItem[][] optionRows = {Builders.imageRow(2131166456, 2131166457, 2131166458), Builders.imageRow(2131166459, 2131166460)};
        // Because answerIds is a Collection, collectionSizeOrDefault returns its size, 3, as the
        // initial capacity. The default 10 applies only to non-Collection iterables.
        ArrayList<ImageItem> answerItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answerIds, 10));
        // Keeps the order 2131166457, 2131166458, 2131166459. Each id is wrapped as ImageItem with
        // false, the same way the equation steps wrap their single answer.
        for (Integer answerId : answerIds) {
            answerItems.add(new ImageItem(answerId, false));
        }
        // The argument order differs from Builders.sizedQuestion: main rows first, then the title
        // id, then options, then a list of answers. Title 2131820820 appears only here.
        PuzzleQuestion step31 = new PuzzleQuestion(mainRows, 2131820820, optionRows, answerItems);

        // The nine entries after step31 are built inline. They are an equation with three-cell
        // rows and a question titled 2131822125. That question's grid is written with explicit
        // ImageItem(..., true) cells in rows of one, four and one, rather than imageRow. Next come
        // three questions titled 2131820818. In the third, the shared id 2131166813 sits mid-row,
        // not last. Then comes a three-by-three dot grid whose answer 2131166518 ends its first
        // row, and finally two questions titled 2131820822.
        steps = CollectionsKt.listOf(new PuzzleLayout[]{step1, step2, step3, step4, step5, step6, step7, step8, step9, step10,
                step11, step12, step13, step14, step15, step16, step17, step18, step19, step20,
                step21, step22, step23, step24, step25, step26, step27, step28, step29, step30, step31,
                new EquationQuestion(new AnswerUtils[][]{
                        {new ImageItem(2131166461, false), new EqualSign(), new ImageItem(2131166462, false)},
                        {new ImageItem(2131166463, false), new EqualSign(), new ImageItem(2131166813, false)}},
                        new ImageItem[][]{Builders.imageRow(2131166464, 2131166465, 2131166466), Builders.imageRow(2131166467, 2131166468)},
                        CollectionsKt.listOf(new ImageItem(2131166466, false))),
                Builders.sizedQuestion(2131822127,
                        new ImageItem[][]{Builders.imageRow(2131166469, 2131166470, 2131166471, 2131166813)},
                        new ImageItem[][]{Builders.imageRow(2131166472, 2131166473, 2131166474), Builders.imageRow(2131166475, 2131166476)},
                        2131166475),
                Builders.sizedQuestion(2131822125, new ImageItem[][]{
                        {new ImageItem(2131166477, true)},
                        {new ImageItem(2131166480, true), new ImageItem(2131166481, true), new ImageItem(2131166482, true),
                                new ImageItem(2131166483, true)},
                        {new ImageItem(2131166484, true)}},
                        new ImageItem[][]{Builders.imageRow(2131166485, 2131166486, 2131166487), Builders.imageRow(2131166478, 2131166479)},
                        2131166478),
                Builders.sizedQuestion(2131820818, new ImageItem[][]{
                        Builders.imageRow(2131166488, 2131166488, 2131166488),
                        Builders.imageRow(2131166490, 2131166491, 2131166492),
                        Builders.imageRow(2131166493, 2131166494, 2131166813)},
                        new ImageItem[][]{Builders.imageRow(2131166495, 2131166496, 2131166497, 2131166489)}, 2131166497),
                Builders.sizedQuestion(2131820818, new ImageItem[][]{
                        Builders.imageRow(2131166498, 2131166499, 2131166500),
                        Builders.imageRow(2131166501, 2131166502, 2131166813)},
                        new ImageItem[][]{Builders.imageRow(2131166498, 2131166503, 2131166500, 2131166501)}, 2131166503),
                Builders.sizedQuestion(2131820818, new ImageItem[][]{
                        Builders.imageRow(2131166504, 2131166508, 2131166509),
                        Builders.imageRow(2131166510, 2131166511, 2131166512),
                        Builders.imageRow(2131166513, 2131166813, 2131166514)},
                        new ImageItem[][]{Builders.imageRow(2131166515, 2131166505, 2131166506, 2131166507)}, 2131166515),
                Builders.dotGridLayout(new ImageItem[][]{
                        Builders.imageRow(2131166516, 2131166517, 2131166518),
                        Builders.imageRow(2131166519, 2131166520, 2131166521),
                        Builders.imageRow(2131166522, 2131166523, 2131166524)}, 2131166518),
                Builders.sizedQuestion(2131820822, new ImageItem[][]{
                        Builders.imageRow(2131166525, 2131166528, 2131166529),
                        Builders.imageRow(2131166530, 2131166531, 2131166813)},
                        new ImageItem[][]{Builders.imageRow(2131166532, 2131166533, 2131166534),
                                Builders.imageRow(2131166535, 2131166526, 2131166527)},
                        2131166534),
                Builders.sizedQuestion(2131820822, new ImageItem[][]{
                        Builders.imageRow(2131166546, 2131166547, 2131166548),
                        Builders.imageRow(2131166549, 2131166813)},
                        new ImageItem[][]{Builders.imageRow(2131166550, 2131166551, 2131166552), Builders.imageRow(2131166553, 2131166554)},
                        2131166550)});
    }
}
